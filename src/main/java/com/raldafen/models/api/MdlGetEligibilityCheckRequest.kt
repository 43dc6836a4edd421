/*
 * Sends eligibility criteria under "eligibility_check", built directly or through a chained
 * builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlEligibilityCheckCriteria

data class MdlGetEligibilityCheckRequest(
    @SerializedName("eligibility_check") val eligibilityCheck: MdlEligibilityCheckCriteria? = null
) {
    class Builder {
        private var eligibilityCheck: MdlEligibilityCheckCriteria? = null

        fun eligibilityCheck(pEligibilityCheck: MdlEligibilityCheckCriteria) = apply { eligibilityCheck = pEligibilityCheck }

        /**
         * If no criteria were set, the request is built with null criteria; a second call replaces
         * the first.
         */
        fun build() = MdlGetEligibilityCheckRequest(eligibilityCheck)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
