package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether the patient's insurance makes them eligible.
 */
data class MdlDtcInsuranceEligibilityResponse(
    @SerializedName("eligible") val isEligible: Optional<Boolean> = Optional.absent()
)
