package com.raldafen.services.affiliation.search

import com.raldafen.models.api.MdlAffiliationSearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Public interface for affiliation searching.
 *
 */
interface AffiliationSearchApi {

    companion object {
        private const val ENDPOINT =
                "api/v1/affiliations"
    }

    /**
     * Search for affiliations.
     *
     * @return A [MdlAffiliationSearchResponse]
     */
    @GET(ENDPOINT + "/search")
    fun search(@Query("q") pSearchTerm: String): Single<MdlAffiliationSearchResponse>
}
