/*
 * Declares the Retrofit endpoint that fetches insurance payers as one RxJava response.
 */
package com.raldafen.services.insurance

import com.raldafen.models.api.MdlInsurancePayersResponse
import io.reactivex.Single
import retrofit2.http.GET

interface InsuranceApi {

    @GET("api/v1/insurance_payers")
    fun getInsurancePayers(): Single<MdlInsurancePayersResponse>
}
