package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
/**
 * A kind of provider. The legacy type list sends [id] as a compound key ("medical_3");
 * [withSimpleId] keeps only its last "_"-separated part ("3"), the form the other lists send.
 */
data class MdlProviderType(
    @SerializedName("id") val id: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
) {
    fun withSimpleId() = copy(id = id.transform { it.substringAfterLast('_') })
}
