package com.raldafen.models.model

/**
 * Fills the reschedule call's query; labType is its lab. A null patientId or locationCode is left
 * out.
 */
data class MdlRescheduleLabAppointmentRequest(
    val locationId: Int,
    val labType: String,
    val appointmentTime: String,
    val patientId: Int? = null,
    val appointmentId: Int,
    val locationCode: String? = null
)
