package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * The services an affiliation offers, by name.
 */
data class MdlAffiliationServices(
    @SerializedName("names") val names: Optional<List<String>> = Optional.absent()
)
