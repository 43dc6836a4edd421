/*
 * Calls HostedPciApi with the injected site id, reads the reply body as text and parses it with
 * HostedPciResponse.from.
 */
package com.raldafen.services.account

import com.raldafen.models.api.HostedPciResponse
import io.reactivex.Single
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

internal class HostedPciServiceImpl(private val api: HostedPciApi, private val hostedPciId: String) : HostedPciService {

    override fun tokenizeCreditCard(pCreditCardNumber: String, pCvv: String): Single<HostedPciResponse> =
            api.tokenizeCreditCard(hostedPciId, pCreditCardNumber, pCvv)
                    .map { extractResponse(it) }
                    .map { HostedPciResponse.from(it) }

    /**
     * If reading the body throws an IOException, this returns an empty string, which still goes to
     * HostedPciResponse.from instead of failing the Single.
     */
    private fun extractResponse(pResponse: Response<ResponseBody>): String =
            try {
                pResponse.body()!!.string()
            } catch (ex: IOException) {
                ""
            }
}
