/*
 * Holds the affiliation that a coverage search found, absent when the reply omits it.
 */
package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlAffiliation

data class MdlSearchAffiliationCoverageResponse(
    @SerializedName("affiliation") val affiliation: Optional<MdlAffiliation> = Optional.absent()
)
