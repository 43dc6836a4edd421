package com.raldafen.models.api.healthtracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The patient's Validic details: their user on Validic.
 */
data class MdlValidicPatientDetailsResponse(
    @SerializedName("validic_user_id") val validicUserId: Optional<String> = Optional.absent()
)
