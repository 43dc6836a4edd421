package com.raldafen.services.affiliation.search

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.model.AffiliationSearchResultItem
import com.raldafen.services.rx.DynamicCachedSingle
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Service to facilitate the searching of Affiliations for Frictionless Sign Up
 *
 */
class AffiliationSearchServiceImpl(
        pAffiliationSearchApiSingle: Single<AffiliationSearchApi>
) : AffiliationSearchService {

    /**
     * Created on the first search rather than at construction, so the API Single is not used until
     * then.
     */
    private val mDynamicCachedApi: DynamicCachedSingle<AffiliationSearchApi> by lazy {
        DynamicCachedSingle.builder(pAffiliationSearchApiSingle).build()
    }

    /**
     * Search for an affiliation by name or zip code.
     *
     * @param pSearchTerm the search term.  Name or zip code
     * @return List of the affiliations
     */
    override fun search(pSearchTerm: String): Single<List<AffiliationSearchResultItem>> {
        // A response without affiliations becomes an empty list here rather than an error. Further
        // down, absent and empty entries are dropped, and the remaining pairs keep the server's
        // order.
        return mDynamicCachedApi.value
                .flatMap { it.search(pSearchTerm) }
                .flatMapOptional { response ->
                    response.affiliations
                }
                .toSingle(arrayListOf())
                .flatMap { searchResults ->
                    if (searchResults.isEmpty()) {
                        // Empty input short-circuits to a fresh empty list without building an
                        // Observable.
                        Single.just(arrayListOf())
                    } else {
                        // Each result is a [key, display name] pair
                        Observable.fromIterable(searchResults)
                                .filter { result -> result.isPresent}
                                .map { result -> result.get() }
                                .filter { result -> result.isNotEmpty()}
                                .map { result ->
                                    AffiliationSearchResultItem.builder()
                                            .key(result[0])
                                            .displayName(result[1])
                                            .build()
                                }
                                .toList()
                    }
                }
    }
}
