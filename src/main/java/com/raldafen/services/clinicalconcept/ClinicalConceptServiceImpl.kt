/*
 * Adapts the clinical concept API to the service contract by pulling the concept list out of the
 * response body.
 */
package com.raldafen.services.clinicalconcept

import com.raldafen.common.extensions.flatMapOptional
import com.raldafen.models.model.MdlClinicalConcept
import io.reactivex.Single

class ClinicalConceptServiceImpl(private val api: ClinicalConceptApi) : ClinicalConceptService {
    /**
     * A new ArrayList is built on each call to serve as the fallback value.
     */
    override fun searchClinicalConceptList(pSearchString: String, pSearchLimit: Int): Single<List<MdlClinicalConcept>> =
            api.searchClinicalConcept(pSearchString, pSearchLimit).flatMapOptional { it.clinicalConceptList }.toSingle(ArrayList())
}
