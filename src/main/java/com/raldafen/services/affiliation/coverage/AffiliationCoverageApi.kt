/*
 * Declares the Retrofit call that searches affiliation coverage by zip code and state
 * abbreviation, emitting one response through an RxJava Single.
 */
package com.raldafen.services.affiliation.coverage

import com.raldafen.models.api.MdlSearchAffiliationCoverageResponse
import com.raldafen.models.enumz.fwf.FwfState
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Public interface for affiliation coverage searching.
 *
 */
interface AffiliationCoverageApi {

    companion object {
        private const val ENDPOINT =
                "api/v1/signup/affiliation_coverages"
    }

    /**
     * Retrofit leaves out a query parameter whose value is null, so either filter may be omitted.
     */
    @GET(ENDPOINT + "/search")
    fun search(
            @Query("zip") pZipCode: Int?,
            @Query("state_abbrev")  pState: FwfState?

    ): Single<MdlSearchAffiliationCoverageResponse>
}
