package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The appointment to schedule: with which provider, and when.
 */
data class MdlPatientScheduleAppointmentInfo(
    @SerializedName("provider_id") val providerId: Int? = null,
    @SerializedName("appointment_time") val appointmentTime: Calendar? = null
)
