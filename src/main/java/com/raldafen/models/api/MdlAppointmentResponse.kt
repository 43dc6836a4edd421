package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The lab appointment booked; later calls name it by [id].
 */
data class MdlAppointmentResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("appointment_time") val appointmentTime: Optional<String> = Optional.absent()
)
