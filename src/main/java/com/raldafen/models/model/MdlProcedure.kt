package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A procedure (surgery) of the catalog.
 */
data class MdlProcedure(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
