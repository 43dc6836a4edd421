/*
 * Declares the Retrofit calls for support content: three GETs read FAQs, supported countries and
 * state timezones, and one POST sends a support message as the request body.
 */
package com.raldafen.services.customersupport

import com.raldafen.models.api.MdlCustomerSupportMessageRequest
import com.raldafen.models.api.MdlCustomerSupportMessageResponse
import com.raldafen.models.api.MdlFaqResponse
import com.raldafen.models.api.MdlGetStateTimezonesResponse
import com.raldafen.models.api.MdlGetSupportedCountriesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CustomerSupportApi {

    /**
     * Annotation arguments must be compile-time constants, and this concatenation folds to
     * api/v1/support/faqs.
     */
    @GET(SUPPORT_ENDPOINT + "/faqs")
    fun getFaqList(): Single<MdlFaqResponse>

    @GET(SUPPORT_ENDPOINT + "/countries")
    fun getSupportedCountries(): Single<MdlGetSupportedCountriesResponse>

    @GET(SUPPORT_ENDPOINT + "/state_timezones")
    fun getStateTimezones(): Single<MdlGetStateTimezonesResponse>


    @POST(SUPPORT_MESSAGES_ENDPOINT)
    fun sendMessageCustomerSupport(@Body pCustomerSupportMessage: MdlCustomerSupportMessageRequest):
            Single<MdlCustomerSupportMessageResponse>

    companion object {
        const val SUPPORT_ENDPOINT = "api/v1/support"
        // Messages post to their own path, which is not under SUPPORT_ENDPOINT.
        const val SUPPORT_MESSAGES_ENDPOINT = "api/v1/support_messages"
    }
}
