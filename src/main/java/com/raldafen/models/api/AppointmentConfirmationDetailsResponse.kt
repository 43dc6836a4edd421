/*
 * Pairs a provider's name with the appointment time as a Calendar, both Optional and absent by
 * default.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class AppointmentConfirmationDetailsResponse(
    @SerializedName("provider_name") val providerName: Optional<String> = Optional.absent(),
    @SerializedName("appointment_time") val appointmentTime: Optional<Calendar> = Optional.absent()
)
