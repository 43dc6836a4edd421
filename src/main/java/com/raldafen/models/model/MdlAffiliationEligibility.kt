package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * An affiliation's eligibility details: the affiliation id an eligibility check names, and its name.
 */
data class MdlAffiliationEligibility(
    @SerializedName("affiliation_id") val affiliationId: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
