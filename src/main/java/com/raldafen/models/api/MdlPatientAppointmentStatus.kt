package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * A status update of one appointment, published on its live channel. It is parsed by a plain
 * Gson, without the library's type adapters, so it holds plain types only.
 */
data class MdlPatientAppointmentStatus(
    @SerializedName("appointment_id") val appointmentId: Int? = null,
    @SerializedName("status") val status: String? = null
)
