/*
 * Declares the Retrofit read and write calls for a patient's family health condition history; both
 * share one endpoint and exchange the same request model.
 */
package com.raldafen.services.patient.familyhealthconditionhistory

import com.raldafen.models.api.MdlPatientFamilyHealthConditionHistoryRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PatientFamilyHealthConditionHistoryApi {

    /**
     * The request object is the PUT body, and the reply is parsed into that same type.
     */
    @PUT(ENDPOINT)
    fun update(
        @Path("patient_id") pPatientId: Int,
        @Body pFamilyHealthConditionHistory: MdlPatientFamilyHealthConditionHistoryRequest): Single<MdlPatientFamilyHealthConditionHistoryRequest>

    @GET(ENDPOINT)
    fun get(
        @Path("patient_id") pPatientId: Int
    ): Single<MdlPatientFamilyHealthConditionHistoryRequest>

    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/family_health_conditions_history"
    }
}
