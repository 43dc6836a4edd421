/*
 * Wraps one medication under the "patient_medication" key, built directly or through a chained
 * builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientMedication

/**
 * A medication to add to a patient's records.
 */
data class MdlAddMedicationRequest(
    @SerializedName("patient_medication") val patientMedication: MdlPatientMedication? = null
) {
    class Builder {
        private var patientMedication: MdlPatientMedication? = null

        fun patientMedication(pPatientMedication: MdlPatientMedication) = apply { patientMedication = pPatientMedication }

        /**
         * If patientMedication was never called, the request is built with a null medication; a
         * second call replaces the first.
         */
        fun build() = MdlAddMedicationRequest(patientMedication)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
