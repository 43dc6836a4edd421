/*
 * Wraps one lifestyle condition under one JSON key, with a builder that Java code reaches through
 * the static builder().
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientLifestyleCondition

/**
 * A patient's lifestyle, as sent and as answered.
 */
data class MdlPatientLifestylePayload(
    @SerializedName("patient_lifestyle_condition")
    val patientLifestyleCondition: Optional<MdlPatientLifestyleCondition> = Optional.absent()
) {
    class Builder {
        private var patientLifestyleCondition: MdlPatientLifestyleCondition? = null

        fun patientLifestyleCondition(pPatientLifestyleCondition: MdlPatientLifestyleCondition) =
            apply { patientLifestyleCondition = pPatientLifestyleCondition }

        /**
         * An unset condition becomes Optional.absent() through fromNullable rather than a null
         * field, so readers can test isPresent instead of checking for null.
         */
        fun build() = MdlPatientLifestylePayload(Optional.fromNullable(patientLifestyleCondition))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
