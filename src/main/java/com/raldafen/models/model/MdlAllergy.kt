package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * An allergy that a search found.
 */
data class MdlAllergy(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
