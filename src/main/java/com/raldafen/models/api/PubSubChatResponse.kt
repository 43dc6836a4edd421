package com.raldafen.models.api

import com.google.common.base.Optional
import com.google.gson.annotations.SerializedName

/**
 * An appointment's chat, and the PubSub channel its messages travel on.
 */
data class PubSubChatResponse(
    @SerializedName("id") val id: Optional<Int> = Optional.absent(),
    @SerializedName("channel") val channel: Optional<String> = Optional.absent()
)
