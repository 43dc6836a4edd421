package com.raldafen.services.affiliation.coverage

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlAffiliation
import com.raldafen.services.rx.DynamicCachedSingle
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Service to facilitate the capturing of Affiliation Coverage for Frictionless Sign Up
 *
 */
class AffiliationCoverageServiceImpl(
        pAffiliationCoverageApiSingle: Single<AffiliationCoverageApi>
) : AffiliationCoverageService {

    /**
     * Built on the first search rather than at construction, so the API Single is not used until
     * then.
     */
    private val mDynamicCacheApi: DynamicCachedSingle<AffiliationCoverageApi> by lazy {
        DynamicCachedSingle.builder(pAffiliationCoverageApiSingle).build()
    }

    /**
     * Search for coverage by zip code and state.
     *
     * @param pZipCode the zip code
     * @param pState the state
     * @return The affiliation coverage if available
     */
    override fun search(pZipCode: Int?, pState: FwfState?): Maybe<MdlAffiliation> {
        // Returns a Maybe, so a response with no affiliation completes without a value.
        return mDynamicCacheApi.value
                .flatMap { it.search(pZipCode, pState) }
                .flatMapOptional { coverage ->
                    coverage.affiliation
                }
    }
}
