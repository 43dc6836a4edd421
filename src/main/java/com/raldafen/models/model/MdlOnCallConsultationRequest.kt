package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlConsultationType

/**
 * A consultation asked of whichever provider of the given type is on call, by video or phone.
 */
data class MdlOnCallConsultationRequest(
    @SerializedName("provider_type_id") val providerTypeId: Int? = null,
    @SerializedName("consultation_type") val consultationType: MdlConsultationType? = null
)
