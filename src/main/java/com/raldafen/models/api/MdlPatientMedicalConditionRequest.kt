package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientMedicalCondition

/**
 * A medical condition to add to a patient's records; the backend answers with the one it stored.
 */
data class MdlPatientMedicalConditionRequest(
    @SerializedName("patient_medical_condition")
    val patientMedicalCondition: Optional<MdlPatientMedicalCondition> = Optional.absent()
) {
    class Builder {
        private var patientMedicalCondition: MdlPatientMedicalCondition? = null

        fun patientMedicalCondition(pPatientMedicalCondition: MdlPatientMedicalCondition) =
            apply { patientMedicalCondition = pPatientMedicalCondition }

        fun build() = MdlPatientMedicalConditionRequest(Optional.fromNullable(patientMedicalCondition))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
