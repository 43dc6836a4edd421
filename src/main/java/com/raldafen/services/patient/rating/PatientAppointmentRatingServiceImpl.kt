/*
 * Wraps a domain rating in a request model and posts it through the API. Failures pass through an
 * error transformer that is given the rating submission error type, and the rating is then pulled
 * back out of the response.
 */
package com.raldafen.services.patient.rating

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlAppointmentRatingRequest
import com.raldafen.models.model.MdlAppointmentRating
import com.raldafen.services.error.ErrorTransformer
import com.raldafen.services.error.MdlRatingSubmissionError

import io.reactivex.Maybe

class PatientAppointmentRatingServiceImpl(private val api: PatientAppointmentRatingApi) : PatientAppointmentRatingService {
    override fun rate(pPatientId: Int, pAppointmentRating: MdlAppointmentRating): Maybe<MdlAppointmentRating> {
        val ratingPayload =
                MdlAppointmentRatingRequest.builder()
                        .appointmentRating(pAppointmentRating)
                        .build()

        // The API's Single becomes the Maybe this method returns at the flatMapOptional step.
        return api.rate(pPatientId, ratingPayload)
                .compose(ErrorTransformer.interpretUnprocessableEntityErrorMessage(MdlRatingSubmissionError::class.java))
                .flatMapOptional { it.appointmentRating }
    }
}
