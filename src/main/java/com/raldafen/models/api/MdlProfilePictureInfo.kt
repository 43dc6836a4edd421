/*
 * Describes a profile picture for upload and nests inside MdlProfilePictureRequest; a builder,
 * reached through the static builder(), fills its three string fields.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * A profile picture upload: the file's base64 data, its mime type and its file name.
 */
data class MdlProfilePictureInfo(
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("file_data") val fileData: String? = null,
    @SerializedName("filename") val filename: String? = null
) {
    class Builder {
        private var contentType: String? = null
        private var fileData: String? = null
        private var filename: String? = null

        fun contentType(pContentType: String) = apply { contentType = pContentType }

        fun fileData(pFileData: String) = apply { fileData = pFileData }

        fun filename(pFilename: String) = apply { filename = pFilename }

        /**
         * Fields whose setter was not called stay null; build does not check that the data, type
         * and name are set or agree with each other.
         */
        fun build() = MdlProfilePictureInfo(contentType, fileData, filename)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
