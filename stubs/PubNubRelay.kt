// Stand-in for PubNub's network: a small HTTP relay on 127.0.0.1 that answers the calls the
// PubNub Java SDK (com.pubnub:pubnub-gson 6.4.5) makes for subscribe() (with presence: heartbeat,
// leave, time) and publish(). A message published on a channel reaches every long-poll subscribe
// that lists that channel and asks for messages after an earlier timetoken. Keys are not checked;
// no presence events, history, channel groups, encryption or filters. Messages stay in memory.
//
// Start: mvn -q test-compile exec:java -Dexec.mainClass=stubs.PubNubRelayKt -Dexec.args="8090"
// (the port; 0 or absent: a free one; it prints the port and logs each request). In a test:
// `val relay = PubNubRelay(0).also { it.start() }`, then `relay.port`,
// `relay.awaitSubscribed(channel)` before publishing, and `relay.stop()`.
// Point the SDK at it with
// `PNConfiguration(UserId("u")).apply { origin = "127.0.0.1:${relay.port}"; isSecure = false }`.
package stubs

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Shorter than the SDK's subscribe timeout (310 s), so an idle long poll is answered empty. */
private const val LONG_POLL_MILLIS = 60_000L

class PubNubRelay(port: Int = 0, private val log: Boolean = false) {
    private class Message(val timetoken: Long, val channel: String, val payload: JsonElement, val publisher: String?)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val threads: ExecutorService = Executors.newCachedThreadPool { Thread(it, "pubnub-relay").apply { isDaemon = true } }
    private val lock = Object()
    private val messages = ArrayList<Message>()
    private val subscribed = HashSet<String>()
    private var lastTimetoken = 0L
    @Volatile private var stopped = false

    /** The port the relay listens on (the free one picked when constructed with 0). */
    val port: Int get() = server.address.port

    fun start() {
        server.executor = threads
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                // A long poll still open at stop(), or one the client gave up on, has no one to answer.
                if (!stopped) {
                    if (log) System.err.println("pubnub-relay: $e")
                    runCatching { reply(exchange, 500, """{"error":true,"message":"${e.javaClass.simpleName}"}""") }
                }
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    /** Waits until some client long-polls [channel] after its handshake: what is published from then on reaches it. */
    fun awaitSubscribed(channel: String, timeoutMillis: Long = 10_000): Boolean = synchronized(lock) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (channel !in subscribed && System.currentTimeMillis() < deadline) {
            lock.wait((deadline - System.currentTimeMillis()).coerceAtLeast(1))
        }
        channel in subscribed
    }

    fun stop() {
        synchronized(lock) { stopped = true; lock.notifyAll() }
        server.stop(0)
        threads.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        if (log) System.err.println("pubnub-relay: ${exchange.requestMethod} $uri")
        // Raw path: a channel name may hold an encoded '/' (%2F), so split first, then decode.
        val path = uri.rawPath.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val query = (uri.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            k to URLDecoder.decode(v.replace("+", "%2B"), Charsets.UTF_8)
        }
        when {
            // GET /v2/subscribe/{subKey}/{channels}/0?tt=..&tr=..&uuid=..
            path.size == 5 && path[0] == "v2" && path[1] == "subscribe" ->
                reply(exchange, 200, subscribe(path[2], path[3].split(','), query["tt"]?.toLongOrNull() ?: 0L))
            // GET /publish/{pubKey}/{subKey}/0/{channel}/0/{message}, or POST .../0 with the message as body
            path.size >= 6 && path[0] == "publish" -> {
                val body = if (path.size >= 7) path[6] else exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val timetoken = publish(path[4], JsonParser.parseString(body), query["uuid"])
                reply(exchange, 200, """[1,"Sent","$timetoken"]""")
            }
            // GET /v2/presence/sub-key/{subKey}/channel/{channels}/heartbeat
            path.size == 7 && path[1] == "presence" && path[6] == "heartbeat" ->
                reply(exchange, 200, """{"status":200,"message":"OK","service":"Presence"}""")
            // GET /v2/presence/sub-key/{subKey}/channel/{channels}/leave
            path.size == 7 && path[1] == "presence" && path[6] == "leave" ->
                reply(exchange, 200, """{"status":200,"message":"OK","action":"leave","service":"Presence"}""")
            // GET /time/0
            path.size == 2 && path[0] == "time" -> reply(exchange, 200, "[${nextTimetoken()}]")
            else -> reply(exchange, 404, """{"status":404,"error":true,"message":"Not handled by the relay"}""")
        }
    }

    /** Long-polls until a message after [since] is on one of [channels] (tt=0: answers at once with the current timetoken). */
    private fun subscribe(subKey: String, channels: List<String>, since: Long): String = synchronized(lock) {
        val deadline = System.currentTimeMillis() + LONG_POLL_MILLIS
        fun pending() = messages.filter { it.timetoken > since && it.channel in channels }
        if (since != 0L) {
            subscribed += channels
            lock.notifyAll()
            while (!stopped && pending().isEmpty() && System.currentTimeMillis() < deadline) {
                lock.wait((deadline - System.currentTimeMillis()).coerceAtLeast(1))
            }
        }
        val found = if (since == 0L) emptyList() else pending()
        val m = found.joinToString(",") {
            val publisher = it.publisher?.let { p -> ""","i":${quote(p)}""" } ?: ""
            """{"a":"1","f":0,"c":${quote(it.channel)},"k":${quote(subKey)},"d":${it.payload},"p":{"t":"${it.timetoken}","r":1}$publisher}"""
        }
        val next = if (since == 0L) nextTimetoken() else maxOf(since, lastTimetoken)
        """{"t":{"t":"$next","r":1},"m":[$m]}"""
    }

    private fun publish(channel: String, payload: JsonElement, publisher: String?): Long = synchronized(lock) {
        val timetoken = nextTimetoken()
        messages += Message(timetoken, channel, payload, publisher)
        lock.notifyAll()
        timetoken
    }

    /** PubNub timetokens: 17 digits, tenths of a microsecond since the epoch; strictly increasing here. */
    private fun nextTimetoken(): Long = synchronized(lock) {
        lastTimetoken = maxOf(lastTimetoken + 1, System.currentTimeMillis() * 10_000)
        lastTimetoken
    }

    private fun quote(s: String) = JsonPrimitive(s).toString()

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    val relay = PubNubRelay(args.firstOrNull()?.toIntOrNull() ?: 0, log = true)
    relay.start()
    println("PubNub relay on 127.0.0.1:${relay.port}")
    Runtime.getRuntime().addShutdownHook(Thread { relay.stop() })
    Thread.currentThread().join()
}
