/*
 * Declares a Retrofit endpoint that checks a promo code for a patient and provider type. The code
 * and the provider type id are sent as query parameters, and the result is an eligibility model.
 */
package com.raldafen.services.patient.promocode

import com.raldafen.models.model.MdlPatientPromoCodeEligibility
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientPromoCodeApi {

    companion object {
        const val ENDPOINT = "api/v1/patients/{patient_id}/promotional_codes"
    }

    @GET("$ENDPOINT/verify_promotion_and_return_price")
    fun verify(
        @Path("patient_id") pPatientId: Int,
        @Query("promocode") pPromoCode: String,
        @Query("provider_type_id") pProviderTypeId: Int
    ): Single<MdlPatientPromoCodeEligibility>
}
