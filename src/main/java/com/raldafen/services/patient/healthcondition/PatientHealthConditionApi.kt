/*
 * Declares the Retrofit endpoints for one patient's health data: a GET that reads health
 * conditions and a POST that writes health history, both keyed by the patient id put into the
 * path.
 */
package com.raldafen.services.patient.healthcondition

import com.raldafen.models.api.MdlGetHealthConditionResponse
import com.raldafen.models.api.MdlUpdateHealthHistoryRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PatientHealthConditionApi {

    companion object {
        const val HEALTH_CONDITIONS_ENDPOINT = "api/v1/patients/{patient_id}/health_conditions"
        const val HEALTH_HISTORY_ENDPOINT = "api/v1/patients/{patient_id}/health_history"
    }

    @GET(HEALTH_CONDITIONS_ENDPOINT)
    fun get(@Path("patient_id") pPatientId: Int): Single<MdlGetHealthConditionResponse>

    /**
     * The POST answers with the same response model as the GET, so callers can read the updated
     * state straight from the reply.
     */
    @POST(HEALTH_HISTORY_ENDPOINT)
    fun updateHealthHistory(
        @Path("patient_id") pPatientId: Int,
        @Body pAddHealthHistoryRequest: MdlUpdateHealthHistoryRequest
    ): Single<MdlGetHealthConditionResponse>
}
