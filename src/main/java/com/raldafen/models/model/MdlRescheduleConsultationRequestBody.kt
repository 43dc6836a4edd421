/*
 * Builds the body of a consultation reschedule: the provider, the new appointment time, the
 * appointment method and the schedule session id. The nested Builder collects these one setter at
 * a time, and build passes them to the constructor in declaration order. Any value that is never
 * set stays null and goes out as null.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class MdlRescheduleConsultationRequestBody(
    @SerializedName("provider_id") val providerId: String? = null,
    @SerializedName("appointment_time") val appointmentTime: Calendar? = null,
    @SerializedName("appointment_method") val appointmentMethod: String? = null,
    @SerializedName("schedule_session_id") val scheduleSessionId: Int? = null
) {
    class Builder {
        private var providerId: String? = null
        private var appointmentTime: Calendar? = null
        private var appointmentMethod: String? = null
        private var scheduleSessionId: Int? = null

        /**
         * providerId and appointmentTime take non-null arguments; only appointmentMethod and
         * scheduleSessionId accept null.
         */
        fun providerId(pProviderId: String) = apply { providerId = pProviderId }

        fun appointmentTime(pAppointmentTime: Calendar) = apply { appointmentTime = pAppointmentTime }

        fun appointmentMethod(pAppointmentMethod: String?) = apply { appointmentMethod = pAppointmentMethod }

        fun scheduleSessionId(pScheduleSessionId: Int?) = apply { scheduleSessionId = pScheduleSessionId }

        fun build() = MdlRescheduleConsultationRequestBody(providerId, appointmentTime, appointmentMethod, scheduleSessionId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
