/*
 * Holds the id of a scheduled appointment, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlAppointmentScheduleResult(
    @SerializedName("appointment_id") val appointmentId: Optional<Int> = Optional.absent()
)
