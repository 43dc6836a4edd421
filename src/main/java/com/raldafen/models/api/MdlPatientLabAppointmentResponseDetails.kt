package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The patient's lab appointment: the lab, its location and the time; reschedule and cancel name
 * it by [id].
 */
data class MdlPatientLabAppointmentResponseDetails(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("lab") val lab: Optional<String> = Optional.absent(),
    @SerializedName("location_id") val locationId: Optional<Int> = Optional.absent(),
    @SerializedName("appointment_time") val appointmentTime: Optional<String> = Optional.absent()
)
