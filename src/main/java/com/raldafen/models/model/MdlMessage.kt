package com.raldafen.models.model

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/** One message read from a conversation or a message box. */
data class MdlMessage(
    @SerializedName("subject") val subject: Optional<String> = Optional.absent(),
    @SerializedName("body") val body: Optional<String> = Optional.absent()
)
