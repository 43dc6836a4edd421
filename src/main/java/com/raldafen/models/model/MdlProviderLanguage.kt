package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** A language a provider search can be narrowed to. */
data class MdlProviderLanguage(
    @SerializedName("name") val name: Optional<String> = Optional.absent()
)
