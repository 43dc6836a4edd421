package com.raldafen.models.api

import com.google.gson.annotations.SerializedName

/**
 * The body of a reply to a conversation.
 */
data class MdlConversationReply(
    @SerializedName("reply") val reply: String? = null
)
