/*
 * Wraps the rescheduled lab appointment under the appointment key, null when missing.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

data class MdlPatientRescheduleLabAppointmentResponse(
    @SerializedName("appointment") val appointment: MdlPatientRescheduleLabAppointmentResponseDetails? = null
)
