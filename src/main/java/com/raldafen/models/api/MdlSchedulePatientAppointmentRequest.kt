/*
 * Wraps the details for scheduling an appointment under one JSON key, built through the static
 * builder(). build passes the info as set, so calling it before the setter gives a request whose
 * info is null.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientScheduleAppointmentInfo

data class MdlSchedulePatientAppointmentRequest(
    @SerializedName("patient_schedule_appointment_info") val patientScheduleAppointmentInfo: MdlPatientScheduleAppointmentInfo? = null
) {
    class Builder {
        private var patientScheduleAppointmentInfo: MdlPatientScheduleAppointmentInfo? = null

        fun patientScheduleAppointmentInfo(pInfo: MdlPatientScheduleAppointmentInfo) = apply { patientScheduleAppointmentInfo = pInfo }

        fun build() = MdlSchedulePatientAppointmentRequest(patientScheduleAppointmentInfo)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
