package com.raldafen.models.api.healthtracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A remote tracking device; reading one names it by [id].
 */
data class MdlHealthTrackingDevice(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
