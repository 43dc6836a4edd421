package com.raldafen.models.model

import com.google.gson.annotations.SerializedName

/**
 * A lab appointment to create: the patient, the lab and its location, and the time, under the
 * names the other lab schedule calls use.
 */
data class MdlLabAppointmentRequest(
    @SerializedName("patient_id") val patientId: Int,
    @SerializedName("lab") val lab: String,
    @SerializedName("location_id") val locationId: Int,
    @SerializedName("appointment_time") val appointmentTime: String,
    @SerializedName("location_code") val locationCode: String? = null
)
