/*
 * Sends the card number and CVV as a form-encoded POST to a hosted tokenization endpoint, with the
 * site id in the sid field.
 */
package com.raldafen.services.account

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface HostedPciApi {

    /**
     * The call returns the raw Response so that HostedPciServiceImpl can read the body text
     * itself.
     */
    @FormUrlEncoded
    @POST(ENDPOINT)
    fun tokenizeCreditCard(@Field(Param.SID) pSiteId: String, @Field(Param.CC_NUM) pCreditCardNumber: String,
                           @Field(Param.CC_CVV) pCvv: String): Single<Response<ResponseBody>>

    private object Param {
        const val SID = "sid"
        const val CC_NUM = "ccNum"
        const val CC_CVV = "ccCVV"
    }

    companion object {
        const val ENDPOINT = "iSynSApp/appUserMapCC!createMapedCC.action"
    }
}
