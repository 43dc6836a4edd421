/*
 * Wraps the registration data under the patient key; Java code builds it through the static
 * builder(), and a patient never set stays null in the request.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientRegistration

data class MdlPatientRegistrationRequest(
    @SerializedName("patient") val patient: MdlPatientRegistration? = null
) {
    class Builder {
        private var patient: MdlPatientRegistration? = null

        fun patient(pPatient: MdlPatientRegistration) = apply { patient = pPatient }

        fun build() = MdlPatientRegistrationRequest(patient)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
