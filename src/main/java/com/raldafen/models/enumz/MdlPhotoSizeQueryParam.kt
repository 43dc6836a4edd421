package com.raldafen.models.enumz

/**
 * The size of a user photo, sent as the photo URL's "size" query; the original size sends none.
 */
enum class MdlPhotoSizeQueryParam(val queryValue: String) {
    ORIGINAL("original"),
    SMALL("small")
}
