package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A time option a provider search offers. */
data class MdlProviderSpecificTimeOption(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
