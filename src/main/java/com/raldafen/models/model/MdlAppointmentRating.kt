/*
 * Rates one appointment by its id with an enum rating value; both fields are nullable and default
 * to null.
 */
package com.raldafen.models.model

import com.google.gson.annotations.SerializedName
import com.raldafen.models.enumz.MdlAppointmentRatingValue

data class MdlAppointmentRating(
    @SerializedName("appointment_id") val appointmentId: Int? = null,
    @SerializedName("rating") val rating: MdlAppointmentRatingValue? = null
)
