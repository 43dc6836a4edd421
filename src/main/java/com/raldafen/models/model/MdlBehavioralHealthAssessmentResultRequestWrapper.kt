/*
 * Nests one assessment result request under assessment_response; the static builder sets it
 * through a setter named after the request type, and build wraps whatever was set.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope in which the results endpoint takes a patient's assessment answers.
 */
data class MdlBehavioralHealthAssessmentResultRequestWrapper(
    @SerializedName("assessment_response") val assessmentResponse: MdlBehavioralHealthAssessmentResultRequest? = null
) {
    class Builder {
        /**
         * Stays null if the setter is never called, so build then yields a wrapper with a null
         * response.
         */
        private var assessmentResponse: MdlBehavioralHealthAssessmentResultRequest? = null

        fun mdlBehavioralHealthAssessmentResultRequest(pRequest: MdlBehavioralHealthAssessmentResultRequest) =
            apply { assessmentResponse = pRequest }

        fun build() = MdlBehavioralHealthAssessmentResultRequestWrapper(assessmentResponse)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
