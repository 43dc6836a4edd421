/*
 * Contract for loading an affiliation's services by id, emitted as an RxJava Single.
 */
package com.raldafen.services.affiliation.secure

import com.raldafen.models.model.MdlAffiliationServices

import io.reactivex.Single

interface AffiliationSecureService {
    fun getServices(pAffiliationId: String): Single<MdlAffiliationServices>
}
