package com.raldafen.models.api

/**
 * An event that arrives on a live channel.
 */
sealed class MdlWebSocketMessage {
    /**
     * A message published on the channel, with its JSON payload.
     */
    data class Message(val payload: String) : MdlWebSocketMessage()
}
