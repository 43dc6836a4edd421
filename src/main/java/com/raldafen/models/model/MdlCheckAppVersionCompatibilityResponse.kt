package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * Whether the app's version is still supported.
 */
data class MdlCheckAppVersionCompatibilityResponse(
    @SerializedName("compatible") val isCompatible: Optional<Boolean> = Optional.absent()
)
