package com.raldafen.models.api.healthtracking

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A health tracking program of the patient; understanding its readings names it by [id].
 */
data class MdlHealthTrackingProgram(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
