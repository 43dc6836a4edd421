/*
 * Wraps a credit card in an Optional, built directly or through a chained builder.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlCreditCard

/**
 * The envelope a credit card travels in, both ways.
 */
data class MdlCreditCardWrapper(
    @SerializedName("credit_card") val creditCard: Optional<MdlCreditCard> = Optional.absent()
) {
    class Builder {
        /**
         * Kept nullable here and converted only at build.
         */
        private var creditCard: MdlCreditCard? = null

        fun creditCard(pCreditCard: MdlCreditCard) = apply { creditCard = pCreditCard }

        /**
         * fromNullable gives an absent Optional when no card was set and a present one otherwise.
         */
        fun build() = MdlCreditCardWrapper(Optional.fromNullable(creditCard))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
