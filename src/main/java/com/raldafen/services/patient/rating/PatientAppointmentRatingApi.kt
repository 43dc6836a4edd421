/*
 * Declares the Retrofit call that posts an appointment rating for one patient and receives the
 * same request model type back as a Single.
 */
package com.raldafen.services.patient.rating

import com.raldafen.models.api.MdlAppointmentRatingRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PatientAppointmentRatingApi {
    @POST(ENDPOINT)
    fun rate(@Path("patient_id") pPatientId: Int,
             @Body pRatingPayload: MdlAppointmentRatingRequest): Single<MdlAppointmentRatingRequest>

    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/ratings"
    }
}
