/*
 * Turns the messages of one PubNub channel into an Rx stream of MdlWebSocketMessage.Message
 * values, each carrying the message text. Each call builds its own serialized subject and a
 * subscribe callback that forwards only messages for the requested channel and ignores every other
 * event kind. All streams from one instance share a watcher count per channel. As a result, the
 * PubNub channel is subscribed when a stream starts and is left only after the last stream on that
 * channel is disposed.
 */
package com.raldafen.services.websocket

import com.raldafen.models.api.MdlWebSocketMessage
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

internal class MdlPubNub(private val pubNub: PubNub) : MdlWebSocket {
    // How many streams watch each channel, so that the channel is left only when none does.
    private val channelWatchers = ConcurrentHashMap<String, Int>()

    override fun getSubscriptionFromChannel(channelName: String): Observable<MdlWebSocketMessage> {
        // Serialized so that onNext calls from the listener stay ordered even if PubNub delivers
        // callbacks on more than one thread.
        val publishSubject = PublishSubject.create<MdlWebSocketMessage>().toSerialized()

        val listener = object: SubscribeCallback() {
            override fun status(
                pubnub: PubNub,
                event: PNStatus
            ) {}

            override fun message(
                pubnub: PubNub,
                event: PNMessageResult
            ) {
                // Listeners are added to the shared client, so each one sees messages from every
                // subscribed channel. For example, with streams on "a" and "b", a message on "b"
                // reaches both listeners but is emitted only by the "b" stream.
                if (channelName == event.channel) {
                    publishSubject.onNext(MdlWebSocketMessage.Message(event.message.toString()))
                }
            }

            override fun presence(
                pubnub: PubNub,
                event: PNPresenceEventResult
            ) {}

            override fun signal(
                pubnub: PubNub,
                event: PNSignalResult
            ) {}

            override fun uuid(
                pubnub: PubNub,
                pnUUIDMetadataResult: PNUUIDMetadataResult
            ) {}

            override fun channel(
                pubnub: PubNub,
                pnChannelMetadataResult: PNChannelMetadataResult
            ) {}

            override fun membership(
                pubnub: PubNub,
                pnMembershipResult: PNMembershipResult
            ) {}

            override fun messageAction(
                pubnub: PubNub,
                event: PNMessageActionResult
            ) {}

            override fun file(
                pubnub: PubNub,
                pnFileEventResult: PNFileEventResult
            ) {}
        }

        // Never completes or errors, since status events are ignored. The listener and the channel
        // are added for the first subscriber and removed when the last one disposes, so a later
        // subscriber adds them again; the channel stays while another stream still watches it.
        return publishSubject
            .doOnSubscribe {
                // Starts a new channel at 1 or adds one to an existing count, so 1 becomes 2.
                channelWatchers.merge(channelName, 1, Int::plus)
                pubNub.addListener(listener)
                pubNub.subscribe().channels(listOf(channelName)).withPresence().execute()
            }
            .doOnDispose {
                pubNub.removeListener(listener)
                // Returning null from the remapping removes the entry and makes merge return null.
                // A count of 2 drops to 1 and is kept, while a count of 1 drops to 0 and is
                // removed.
                val stillWatched = channelWatchers.merge(channelName, -1) { watchers, change ->
                    (watchers + change).takeIf { it > 0 }
                }
                if (stillWatched == null) {
                    pubNub.unsubscribe().channels(listOf(channelName)).execute()
                }
            }
            .share()
    }
}
