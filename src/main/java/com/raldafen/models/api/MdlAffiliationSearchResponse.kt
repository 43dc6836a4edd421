package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Each affiliation found is a [key, display name] pair.
 */
data class MdlAffiliationSearchResponse(
    @SerializedName("affiliations") val affiliations: Optional<List<Optional<List<String>>>> = Optional.absent()
)
