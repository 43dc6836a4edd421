package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A provider's profile. Its group logo URL comes as a path relative to the patient portal.
 */
data class MdlProviderProfile(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("photo_url") val photoUrl: Optional<String> = Optional.absent(),
    @SerializedName("group_logo_url") val groupLogoUrl: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
) {
    fun withPhotoUrl(pPhotoUrl: String) = copy(photoUrl = Optional.of(pPhotoUrl))

    /**
     * Prefixes the relative group logo path with [pUrlPrefix]; a profile without a logo is kept as it is.
     */
    fun withGroupLogoUrlPrefix(pUrlPrefix: String) =
        if (groupLogoUrl.isPresent) copy(groupLogoUrl = Optional.of(pUrlPrefix + groupLogoUrl.get())) else this
}
