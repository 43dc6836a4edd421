/*
 * Sends patient details under "patient" with the patient id under "patient_id", built directly or
 * through a chained builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatient

/**
 * Updates the patient's account details.
 */
data class MdlPatientAccountDetailsRequest(
    @SerializedName("patient") val patientDetails: MdlPatient? = null,
    @SerializedName("patient_id") val patientId: Int? = null
) {
    class Builder {
        private var patientDetails: MdlPatient? = null
        private var patientId: Int? = null

        /**
         * Each setter returns the same builder, so they chain in any order and a repeated call
         * keeps the last value.
         */
        fun patientDetails(pPatientDetails: MdlPatient) = apply { patientDetails = pPatientDetails }

        fun patientId(pPatientId: Int) = apply { patientId = pPatientId }

        /**
         * A field whose setter was never called goes out as null.
         */
        fun build() = MdlPatientAccountDetailsRequest(patientDetails, patientId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
