/*
 * Holds the list of the patient's upcoming appointments, absent when the reply omits it.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlUpcomingAppointmentsResponse(
    @SerializedName("appointment_list") val appointmentList: Optional<List<MdlUpcomingAppointment>> = Optional.absent()
)
