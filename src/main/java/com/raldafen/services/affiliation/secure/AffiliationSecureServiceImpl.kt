/*
 * Answers affiliation-service lookups by handing each id to a MemoryCachedSingleMap. The map's
 * loader calls the secure API and maps the response to its services field, so callers never see
 * the raw response type.
 */
package com.raldafen.services.affiliation.secure

import com.raldafen.models.model.MdlAffiliationServices
import com.raldafen.services.rx.MemoryCachedSingleMap

import io.reactivex.Single

class AffiliationSecureServiceImpl(
    affiliationSecureApi: AffiliationSecureApi
) : AffiliationSecureService {

    /**
     * The lambda receives the affiliation id as its key and builds the Single that loads the
     * services for it.
     */
    private val mMemoryCachedSingleMap = MemoryCachedSingleMap<String, MdlAffiliationServices> {
        affiliationSecureApi.getServices(it).map { it.services }
    }

    override fun getServices(pAffiliationId: String): Single<MdlAffiliationServices> {
        return mMemoryCachedSingleMap.get(pAffiliationId)
    }
}
