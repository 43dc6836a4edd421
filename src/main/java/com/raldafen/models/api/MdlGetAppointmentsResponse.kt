/*
 * Holds the appointment list as a plain List that defaults to empty, not as an Optional.
 */
package com.raldafen.models.api

import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlPatientUpcomingAppointment

data class MdlGetAppointmentsResponse(
    @SerializedName("appointments") val appointments: List<MdlPatientUpcomingAppointment> = emptyList()
)
