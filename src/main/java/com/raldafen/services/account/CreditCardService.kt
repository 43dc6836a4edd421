/*
 * Patient-scoped credit card operations that work with the card model directly; lookups and
 * changes return Maybe, and deletion returns Completable.
 */
package com.raldafen.services.account

import com.raldafen.models.model.MdlCreditCard
import io.reactivex.Completable
import io.reactivex.Maybe

interface CreditCardService {

    fun get(pPatientId: Int): Maybe<MdlCreditCard>
    fun add(pPatientId: Int, pCreditCard: MdlCreditCard): Maybe<MdlCreditCard>
    fun update(pPatientId: Int, pCreditCard: MdlCreditCard): Maybe<MdlCreditCard>
    fun delete(pPatientId: Int): Completable
}
