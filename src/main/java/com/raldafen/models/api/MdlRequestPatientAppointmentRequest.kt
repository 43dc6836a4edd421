/*
 * Wraps the details of an appointment request under one JSON key. Java code builds it through the
 * static builder(); build passes the info through as set, so info never set stays null.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientRequestAppointmentInfo

data class MdlRequestPatientAppointmentRequest(
    @SerializedName("patient_request_appointment_info") val patientRequestAppointmentInfo: MdlPatientRequestAppointmentInfo? = null
) {
    class Builder {
        private var patientRequestAppointmentInfo: MdlPatientRequestAppointmentInfo? = null

        fun patientRequestAppointmentInfo(pInfo: MdlPatientRequestAppointmentInfo) = apply { patientRequestAppointmentInfo = pInfo }

        fun build() = MdlRequestPatientAppointmentRequest(patientRequestAppointmentInfo)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
