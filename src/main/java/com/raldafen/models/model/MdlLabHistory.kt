package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * A past lab test of the patient: what it was and when.
 */
data class MdlLabHistory(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent(),
    @SerializedName("date") val date: Optional<String> = Optional.absent()
)
