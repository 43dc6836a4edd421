/*
 * Wraps the upcoming appointment's details in an Optional, absent by default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class MdlGetPatientUpcomingAppointmentResponse(
    @SerializedName("appointment") val appointment: Optional<MdlCustAppointment> = Optional.absent()
)
