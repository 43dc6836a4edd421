package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A US state: its name and its postal abbreviation.
 */
data class MdlUsState(
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("abbreviation") val abbreviation: Optional<String> = Optional.absent()
)
