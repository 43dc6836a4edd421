/*
 * Sends a patient id beside one procedure, each under its own key, built directly or through a
 * chained builder.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientProcedure

/**
 * A procedure (surgery) to add to a patient's records.
 */
data class MdlAddPatientProcedureRequest(
    @SerializedName("patient_id") val patientId: Int? = null,
    @SerializedName("patient_procedure") val patientProcedure: MdlPatientProcedure? = null
) {
    class Builder {
        private var patientId: Int? = null
        private var patientProcedure: MdlPatientProcedure? = null

        /**
         * Each setter returns the same builder, so the two may be called in either order and a
         * repeated call keeps the last value.
         */
        fun patientId(pPatientId: Int) = apply { patientId = pPatientId }

        fun patientProcedure(pPatientProcedure: MdlPatientProcedure) = apply { patientProcedure = pPatientProcedure }

        /**
         * A field whose setter was never called is passed as null.
         */
        fun build() = MdlAddPatientProcedureRequest(patientId, patientProcedure)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
