/*
 * Adapts CreditCardApi to CreditCardService by wrapping outgoing cards in MdlCreditCardWrapper and
 * unwrapping the creditCard field of each response into the returned Maybe.
 */
package com.raldafen.services.account

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.api.MdlCreditCardWrapper
import com.raldafen.models.model.MdlCreditCard
import io.reactivex.Completable
import io.reactivex.Maybe

internal class CreditCardServiceImpl(private val api: CreditCardApi) : CreditCardService {

    override fun get(pPatientId: Int): Maybe<MdlCreditCard> =
            api.get(pPatientId)
                    .flatMapOptional { it.creditCard }

    /**
     * add and update build the same wrapper and differ only in the HTTP verb: add posts and update
     * puts to the same endpoint.
     */
    override fun add(pPatientId: Int, pCreditCard: MdlCreditCard): Maybe<MdlCreditCard> =
            MdlCreditCardWrapper.builder()
                    .creditCard(pCreditCard)
                    .build()
                    .let { creditCardWrapper -> api.add(pPatientId, creditCardWrapper) }
                    .flatMapOptional { it.creditCard }

    override fun update(pPatientId: Int, pCreditCard: MdlCreditCard): Maybe<MdlCreditCard> =
            MdlCreditCardWrapper.builder()
                    .creditCard(pCreditCard)
                    .build()
                    .let { creditCardWrapper -> api.update(pPatientId, creditCardWrapper) }
                    .flatMapOptional { it.creditCard }

    /**
     * Delete sends no body and gets nothing to unwrap, so it returns the api Completable as is.
     */
    override fun delete(pPatientId: Int): Completable = api.delete(pPatientId)
}
