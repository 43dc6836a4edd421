package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName
import com.raldafen.models.model.MdlMessage

/** The messages of a conversation from the offset asked. */
data class MdlMessagesResponse(
    @SerializedName("messages") val messages: Optional<List<MdlMessage>> = Optional.absent()
)
