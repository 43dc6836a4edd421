package com.raldafen.services.affiliation.coverage

import com.raldafen.models.enumz.fwf.FwfState
import com.raldafen.models.model.MdlAffiliation
import io.reactivex.Maybe

/**
 * Service to facilitate the capturing of Affiliation Coverage for Frictionless Sign Up
 *
 */
interface AffiliationCoverageService {

    /**
     * Search for coverage by zip code and state.
     *
     * @param pZipCode the zip code
     * @param pState the state
     * @return The affiliation coverage if available
     */
    fun search(pZipCode: Int?, pState: FwfState?): Maybe<MdlAffiliation>
}
