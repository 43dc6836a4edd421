package com.raldafen.services.clinicalconcept

import com.raldafen.models.model.MdlClinicalConcept
import io.reactivex.Single

interface ClinicalConceptService {

    /**
     * The implementation emits an empty list, never plain completion, when the response holds no
     * list.
     */
    fun searchClinicalConceptList(pSearchString: String, pSearchLimit: Int): Single<List<MdlClinicalConcept>>
}
