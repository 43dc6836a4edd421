/*
 * Holds the appointment ids read from "appointment_ids"; an absent Optional and a present empty
 * list are separate cases.
 */
package com.raldafen.models.api.appointments

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

data class ConfirmAppointmentRequestResponse(
    @SerializedName("appointment_ids") val appointmentIds: Optional<List<Int>> = Optional.absent()
)
