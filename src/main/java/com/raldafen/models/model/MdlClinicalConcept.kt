package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A clinical concept that a search found.
 */
data class MdlClinicalConcept(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
