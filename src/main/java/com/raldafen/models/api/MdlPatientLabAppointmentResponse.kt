/*
 * Wraps the lab appointment details under the appointment key, null when missing.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlPatientLabAppointmentResponse(
    @SerializedName("appointment") val appointment: MdlPatientLabAppointmentResponseDetails? = null
)
