/*
 * Reads the eligibility result from the same "eligibility_check" key the request sends, absent by
 * default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlEligibilityCheckResult

data class MdlGetEligibilityCheckResponse(
    @SerializedName("eligibility_check") val eligibilityCheckResult: Optional<MdlEligibilityCheckResult> = Optional.absent()
)
