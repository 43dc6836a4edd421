package com.raldafen.services.affiliation.eligibility

import com.raldafen.models.model.MdlAffiliationEligibility
import com.raldafen.models.model.MdlEligibilityCheckCriteria
import com.raldafen.models.model.MdlEligibilityCheckResult
import io.reactivex.Single

/**
 * Service to facilitate the capturing of Affiliation Eligibility for Frictionless Sign Up
 *
 */
interface AffiliationEligibilityService {

    /**
     * Get all affiliation eligibility details
     *
     * @return List of the affiliations
     */
    fun get(): Single<List<MdlAffiliationEligibility>>

    /**
     * Get Affiliation
     *
     * @param pAffiliationId the affiliation ID
     * @return the affiliation eligibility details
     */
    operator fun get(
            pAffiliationId: Int
    ): Single<MdlAffiliationEligibility>

    /**
     * Search for affiliation eligibility details.
     *
     * @param pAffiliationName the UC/affiliation name
     * @return the affiliation eligibility details
     */
    fun search(
            pAffiliationName: String
    ): Single<MdlAffiliationEligibility>


    /**
     * Run a simple eligibility check for the given criteria.
     *
     * @param pEligibilityCheck the eligibility check criteria
     * @return the eligibility check result
     */
    fun checkSimple(
            pEligibilityCheck: MdlEligibilityCheckCriteria
    ): Single<MdlEligibilityCheckResult>
}
