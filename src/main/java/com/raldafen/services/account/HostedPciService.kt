/*
 * Turns a card number and CVV into a parsed tokenization response.
 */
package com.raldafen.services.account

import com.raldafen.models.api.HostedPciResponse
import io.reactivex.Single

interface HostedPciService {
    fun tokenizeCreditCard(pCreditCardNumber: String, pCvv: String): Single<HostedPciResponse>
}
