package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The patient interaction logged.
 */
data class MdlPatientChronicCareInteractionResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("interaction_name") val interactionName: Optional<String> = Optional.absent()
)
