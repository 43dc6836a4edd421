package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A patient's message conversation with a provider.
 */
data class MdlPatientMessageConversation(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("subject") val subject: Optional<String> = Optional.absent(),
    @SerializedName("provider_availability") val providerAvailability: Optional<MdlProviderAvailability> = Optional.absent()
) {
    /**
     * Sets the photo URL of the conversation's provider; a conversation without one is kept as it is.
     */
    fun withProviderPhotoUrl(pPhotoUrl: String) =
        if (providerAvailability.isPresent) copy(providerAvailability = Optional.of(providerAvailability.get().withPhotoUrl(pPhotoUrl))) else this
}
