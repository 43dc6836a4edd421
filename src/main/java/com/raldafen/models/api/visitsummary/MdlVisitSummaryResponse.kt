package com.raldafen.models.api.visitsummary

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The visit about to be booked: with whom, when, and its cost (after any promo code).
 */
data class MdlVisitSummaryResponse(
    @SerializedName("provider_name") val providerName: Optional<String> = Optional.absent(),
    @SerializedName("appointment_time") val appointmentTime: Optional<Calendar> = Optional.absent(),
    @SerializedName("cost") val cost: Optional<Double> = Optional.absent()
)
