/*
 * Wraps one appointment rating in an Optional under "appointment_rating", built directly or
 * through a chained builder.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlAppointmentRating

/**
 * Carries a rating to the backend, which answers with the rating it kept.
 */
data class MdlAppointmentRatingRequest(
    @SerializedName("appointment_rating") val appointmentRating: Optional<MdlAppointmentRating> = Optional.absent()
) {
    class Builder {
        private var appointmentRating: Optional<MdlAppointmentRating> = Optional.absent()

        /**
         * The non-null rating is wrapped with Optional.of, so a rating set here is always present.
         */
        fun appointmentRating(pAppointmentRating: MdlAppointmentRating) = apply { appointmentRating = Optional.of(pAppointmentRating) }

        /**
         * If no rating was set, the request carries an absent Optional.
         */
        fun build() = MdlAppointmentRatingRequest(appointmentRating)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
