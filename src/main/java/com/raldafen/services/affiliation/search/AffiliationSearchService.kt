package com.raldafen.services.affiliation.search

import com.raldafen.models.model.AffiliationSearchResultItem
import io.reactivex.Single

/**
 * Service to facilitate the searching of Affiliations for Frictionless Sign Up
 *
 */
interface AffiliationSearchService {

    /**
     * Search for an affiliation by name or zip code.
     *
     * @param pSearchTerm the search term.  Name or zip code
     * @return List of the affiliations
     */
    fun search(pSearchTerm: String): Single<List<AffiliationSearchResultItem>>


}
