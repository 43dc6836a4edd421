/*
 * Declares the Retrofit endpoints for a patient's medications, using RxJava types. Reads return a
 * Single that carries a decoded body, and writes return a Completable whose response body is
 * ignored. Each path is built from a companion constant, with its placeholders filled from the
 * @Path arguments.
 */
package com.raldafen.services.patient.medication

import com.raldafen.models.api.MdlAddMedicationRequest
import com.raldafen.models.api.MdlGetMedicationsResponse
import com.raldafen.models.model.MdlPatientMedicationStatusRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PatientMedicationApi {

    @GET(ENDPOINT)
    fun get(@Path("id") pPatientId: Int): Single<MdlGetMedicationsResponse>

    @POST(ENDPOINT)
    fun add(@Path("id") pPatientId: Int, @Body pAddMedicationRequest: MdlAddMedicationRequest): Completable

    @DELETE("$ENDPOINT/{medication_id}")
    fun delete(@Path("id") pPatientId: Int, @Path("medication_id") pMedicationId: Int): Completable

    /**
     * Uses the health conditions path but decodes into the same medications response type. Its
     * placeholder is named patient_id rather than id.
     */
    @GET(HEALTH_CONDITIONS_ENDPOINT)
    fun getHealthConditions(@Path("patient_id") pPatientId: Int): Single<MdlGetMedicationsResponse>

    /**
     * Status updates go under evr_medications rather than medications. For example, patient 7 and
     * medication 3 give api/v1/patients/7/evr_medications/3/update_status.
     */
    @POST("$EVR_ENDPOINT/{medication_id}/update_status")
    fun updateStatus(@Path("id") pPatientId: Int,
                     @Path("medication_id") pMedicationId: Int,
                     @Body pMedicationStatus: MdlPatientMedicationStatusRequest): Completable

    companion object {
        const val ENDPOINT    = "api/v1/patients/{id}/medications"
        const val EVR_ENDPOINT = "api/v1/patients/{id}/evr_medications"
        const val HEALTH_CONDITIONS_ENDPOINT = "api/v1/patients/{patient_id}/health_conditions"
    }
}
