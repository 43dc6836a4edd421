/*
 * An availability entry with a provider's id, photo URL and name, with the same photo URL helper
 * as MdlProvider.
 */
package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlProviderAvailability(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("photo_url") val photoUrl: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
) {
    /**
     * Replaces any photo URL already present; copy keeps the id and the name as they were.
     */
    fun withPhotoUrl(pPhotoUrl: String) = copy(photoUrl = Optional.of(pPhotoUrl))
}
