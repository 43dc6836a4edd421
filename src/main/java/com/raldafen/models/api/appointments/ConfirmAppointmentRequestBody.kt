package com.raldafen.models.api.appointments

import com.google.gson.annotations.SerializedName

/**
 * The appointments, one or several, that the patient picks from an appointment request.
 */
data class ConfirmAppointmentRequestBody(
    @SerializedName("selected_appointment_ids") val selectedAppointmentIds: List<Int>? = null
)
