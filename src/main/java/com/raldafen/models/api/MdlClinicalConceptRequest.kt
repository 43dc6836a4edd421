package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlClinicalConcept

/**
 * The clinical concepts that a search found.
 */
data class MdlClinicalConceptRequest(
    @SerializedName("clinical_concept_list") val clinicalConceptList: Optional<List<MdlClinicalConcept>> = Optional.absent()
)
