package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The provider of a past visit. Its photo URL comes as a path relative to the patient portal.
 */
data class MdlPastVisitWithProvider(
    @SerializedName("photo_url") val photoUrl: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
) {
    fun withProviderPhotoUrl(pPhotoUrl: String) = copy(photoUrl = Optional.of(pPhotoUrl))
}
