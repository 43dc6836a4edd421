package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A medication that a search found.
 */
data class MdlMedication(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
