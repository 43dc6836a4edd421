// Stand-in for the telehealth backend and for the hosted PCI card tokenizing service: a plain JSON
// document store over HTTP on 127.0.0.1. It is not the backend: it keeps no rules, only documents.
// A billing stand-in always refuses: a request to the tokenizing path (HostedPciApi.ENDPOINT) is
// answered with a form-encoded refusal whatever the seeds hold; it is not stored, and is kept in
// `requests` and printed with its site id alone, never its card number or CVV.
//
// Start: mvn -q test-compile exec:java -Dexec.mainClass=stubs.BackendStubKt -Dexec.args="8080 stubs/seed.json"
//
// - Documents are kept in memory under the request's path (the query left out).
// - GET answers the document at the path, or 404 with a JSON error body.
// - PUT and PATCH store the body at the path and answer it.
// - POST answers the document seeded under "POST <path>" where there is one, else stores the body
//   at the path and answers it. A seed under "<METHOD> <path>" answers that method likewise.
// - DELETE removes the document and answers 204.
// - A seed is a JSON object whose keys are "<METHOD> <path>" or "<path>" and whose values are
//   documents, or {"status": N, "body": ...} for an error answer.
// - Each request is printed (method, path, query, body).
package stubs

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.raldafen.services.account.HostedPciApi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class BackendStub(port: Int = 0) {
    private val documents = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Each request received, as "METHOD path?query body". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Adds the documents of a seed: a JSON object of "<METHOD> <path>" or "<path>" keys. */
    fun seed(pSeedJson: String) = apply {
        JsonParser.parseString(pSeedJson).asJsonObject.entrySet().forEach { (key, value) -> documents[key] = value.toString() }
    }

    /** The document stored under a key, or null. */
    fun document(pKey: String): String? = documents[pKey]

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery
        val body = exchange.requestBody.readBytes().decodeToString()
        val tokenizing = path.endsWith("/${HostedPciApi.ENDPOINT}")
        val logged = if (tokenizing) body.split('&').filter { it.startsWith("sid=") }.joinToString("&") else body
        val request = "$method $path${query?.let { "?$it" } ?: ""} $logged".trim()
        requests.add(request)
        println("backend stub: $request")
        if (tokenizing) return respond(exchange, 200, "status=error&errId=STUB_REFUSED&errMsg=The+stand-in+never+tokenizes+a+card")

        documents["$method $path"]?.let { return answer(exchange, it) }
        when (method) {
            "GET" -> documents[path]?.let { answer(exchange, it) }
                ?: respond(exchange, 404, """{"error":["Not found: $path"]}""")
            "DELETE" -> {
                documents.remove(path)
                respond(exchange, 204, null)
            }
            else -> {
                documents[path] = body
                respond(exchange, 200, body)
            }
        }
    }

    /** Answers a document, or the status and body of a seeded error answer. */
    private fun answer(exchange: HttpExchange, pDocument: String) {
        val element: JsonElement = JsonParser.parseString(pDocument)
        val errorAnswer = element.takeIf { it.isJsonObject }?.asJsonObject
            ?.takeIf { it.has("status") && it.has("body") && it.keySet().size == 2 }
        if (errorAnswer != null) {
            respond(exchange, errorAnswer["status"].asInt, errorAnswer["body"].toString())
        } else {
            respond(exchange, 200, pDocument)
        }
    }

    private fun respond(exchange: HttpExchange, pStatus: Int, pBody: String?) {
        val bytes = pBody?.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(pStatus, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes != null && bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

/** Starts the stand-in: the port (0 or none: a free one), then the seed files. */
fun main(args: Array<String>) {
    val stub = BackendStub(args.firstOrNull()?.toInt() ?: 0)
    args.drop(1).forEach { stub.seed(File(it).readText()) }
    stub.start()
    println("backend stub listening on ${stub.url}")
}
