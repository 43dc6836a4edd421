/*
 * Wraps the supplied Single of the API in DynamicCachedSingle. Each verify call waits for that
 * wrapper's value, then flatMaps into the API call on whichever instance it emits.
 */
package com.raldafen.services.patient.promocode

import com.raldafen.services.rx.DynamicCachedSingle
import io.reactivex.Single

class PatientPromoCodeServiceImpl(pCachedApiSingle: Single<PatientPromoCodeApi>) : PatientPromoCodeService {

    private val mDynamicCachedApi: DynamicCachedSingle<PatientPromoCodeApi> =
        DynamicCachedSingle.builder(pCachedApiSingle).build()

    override fun verify(pPatientId: Int, pPromoCode: String, pProviderTypeId: Int) =
        mDynamicCachedApi.value.flatMap { it.verify(pPatientId, pPromoCode, pProviderTypeId) }
}
