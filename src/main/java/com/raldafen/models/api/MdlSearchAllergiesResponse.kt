package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlAllergy

/**
 * The allergies that a search found.
 */
data class MdlSearchAllergiesResponse(
    @SerializedName("allergies") val allergies: Optional<List<MdlAllergy>> = Optional.absent()
)
