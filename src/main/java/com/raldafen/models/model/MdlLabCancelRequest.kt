package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * Names the appointment as the lab schedule reschedule call does, cust_appointment_id.
 */
data class MdlLabCancelRequest(
    @SerializedName("cust_appointment_id") val labAppointmentId: Int,
    @SerializedName("patient_id") val patientId: Int
)
