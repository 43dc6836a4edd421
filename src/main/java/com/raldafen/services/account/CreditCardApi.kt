/*
 * Declares the Retrofit endpoints for reading, adding, replacing and deleting a patient's stored
 * credit card, all on one path keyed by patient id; CreditCardServiceImpl wraps each call.
 */
package com.raldafen.services.account

import com.raldafen.models.api.MdlCreditCardWrapper
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CreditCardApi {

    @GET(ENDPOINT)
    fun get(@Path(Param.PATIENT_ID) pPatientId: Int): Single<MdlCreditCardWrapper>

    @POST(ENDPOINT)
    fun add(@Path(Param.PATIENT_ID) pPatientId: Int, @Body pCreditCardWrapper: MdlCreditCardWrapper): Single<MdlCreditCardWrapper>

    @PUT(ENDPOINT)
    fun update(@Path(Param.PATIENT_ID) pPatientId: Int, @Body pCreditCardWrapper: MdlCreditCardWrapper): Single<MdlCreditCardWrapper>

    @DELETE(ENDPOINT)
    fun delete(@Path(Param.PATIENT_ID) pPatientId: Int): Completable

    /**
     * This name must match the {patient_id} placeholder in ENDPOINT, so patient 42 resolves to
     * api/v1/patients/42/credit_card.
     */
    private object Param {
        const val PATIENT_ID = "patient_id"
    }

    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/credit_card"
    }
}
