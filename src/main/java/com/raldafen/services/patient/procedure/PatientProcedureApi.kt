/*
 * Declares the Retrofit endpoints for one patient's procedure records, which the server keeps
 * under a surgeries path. Listing emits the records, while adding and deleting return a
 * Completable, so success carries no response body.
 */
package com.raldafen.services.patient.procedure

import com.raldafen.models.api.MdlAddPatientProcedureRequest
import com.raldafen.models.model.MdlPatientProcedure
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PatientProcedureApi {

    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/surgeries"
    }

    @GET(ENDPOINT)
    fun get(@Path("patient_id") pPatientId: Int): Single<List<MdlPatientProcedure>>

    @POST(ENDPOINT)
    fun add(
        @Path("patient_id") pPatientId: Int,
        @Body pAddProcedureRequest: MdlAddPatientProcedureRequest
    ): Completable

    /**
     * The procedure id is an extra path segment after the patient-scoped base, so both ids must be
     * supplied.
     */
    @DELETE(ENDPOINT + "/{surgery_id}")
    fun delete(
        @Path("patient_id") pPatientId: Int,
        @Path("surgery_id") pProcedureId: Int
    ): Completable
}
