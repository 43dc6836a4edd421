package com.raldafen.services.websocket

import com.raldafen.models.api.MdlWebSocketMessage
import io.reactivex.Observable

/**
 * Source of live messages for a named channel.
 */
internal interface MdlWebSocket {
    /**
     * Gets a subscription from a given channel name
     */
    fun getSubscriptionFromChannel(channelName: String): Observable<MdlWebSocketMessage>
}
