package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The rescheduled lab appointment and its new time.
 */
data class MdlPatientRescheduleLabAppointmentResponseDetails(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("appointment_time") val appointmentTime: Optional<String> = Optional.absent()
)
