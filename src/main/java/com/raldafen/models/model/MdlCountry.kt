package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A country that support serves. */
data class MdlCountry(
    @SerializedName("code") val code: Optional<String> = Optional.absent(),
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
