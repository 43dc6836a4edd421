/*
 * Declares the contract for checking a promo code against a patient and provider type.
 */
package com.raldafen.services.patient.promocode

import com.raldafen.models.model.MdlPatientPromoCodeEligibility
import io.reactivex.Single

interface PatientPromoCodeService {

    fun verify(pPatientId: Int, pPromoCode: String, pProviderTypeId: Int): Single<MdlPatientPromoCodeEligibility>
}
