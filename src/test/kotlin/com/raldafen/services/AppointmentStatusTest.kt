package com.raldafen.services

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import stubs.PubNubRelay

/** Appointment status over PubNub, through MdlServiceFactory, against the relay stand-in. */
class AppointmentStatusTest {

    @Test
    fun `a status published on an appointment's channel reaches its listener only`() {
        val relay = PubNubRelay(0).also { it.start() }
        val publisher = PubNub(PNConfiguration(UserId("provider-1")).apply {
            origin = "127.0.0.1:${relay.port}"
            isSecure = false
            subscribeKey = "sub-key"
            publishKey = "pub-key"
        })
        try {
            StubbedStart(pPubNubOrigin = "127.0.0.1:${relay.port}").use { start ->
                val webSocket = start.factory.patientAppointmentWebSocket()
                // One after the other: a subscribe that cancels the SDK's handshake still connecting
                // can leave it a closed socket, and then it stops subscribing.
                val appointment42 = webSocket.getAppointmentStatus(42).test()
                assertTrue(relay.awaitSubscribed("patients/qa_42"))
                val appointment43 = webSocket.getAppointmentStatus(43).test()
                assertTrue(relay.awaitSubscribed("patients/qa_43"))

                publisher.publish().channel("patients/qa_43").message(mapOf("appointment_id" to 43, "status" to "canceled")).sync()
                publisher.publish().channel("patients/qa_42").message(mapOf("appointment_id" to 42, "status" to "ready")).sync()

                // Once the other appointment's status has arrived, this one has had its chance too.
                appointment43.awaitCount(1, SLEEP_10MS, 10_000).assertValueCount(1)
                appointment42.awaitCount(1, SLEEP_10MS, 10_000)
                assertEquals(listOf(42 to "ready"), appointment42.values().map { it.appointmentId to it.status })

                // Disposing one of two streams on a channel keeps it; disposing the last leaves it.
                val appointment42Again = webSocket.getAppointmentStatus(42).test()
                appointment42.dispose()
                assertEquals(setOf("patients/qa_42", "patients/qa_43"), start.pubNub.subscribedChannels.toSet())
                appointment42Again.dispose()
                assertEquals(listOf("patients/qa_43"), start.pubNub.subscribedChannels)
            }
        } finally {
            publisher.forceDestroy()
            relay.stop()
        }
    }
}
