/*
 * Contract for submitting one patient's appointment rating, with a Maybe of the rating as its
 * result.
 */
package com.raldafen.services.patient.rating

import com.raldafen.models.model.MdlAppointmentRating

import io.reactivex.Maybe

interface PatientAppointmentRatingService {
    fun rate(pPatientId: Int, pAppointmentRating: MdlAppointmentRating): Maybe<MdlAppointmentRating>
}
