/*
 * Stand-in for the app's REST back end: the API gateway (the Retrofit *KrakendApi services and
 * the other services built in superapp/koin/NetworkModule), the Keycloak sign-in endpoints and the
 * download host of the CSR pages and uploaded files. Every base URL of the Remote Config defaults
 * (src/main/assets/remote_config_defaults.xml) points at this one server on 127.0.0.1.
 * It answers the endpoints that the jobs call (Routes.kt) from in-memory state seeded by one data
 * file (seed.json beside this file: officers, branch, groups, borrowers, loans, bills, tasks of
 * every type), changes that state as the app sends results, and records every request it gets,
 * so that tests read what was sent with received(path).
 */
package com.elnera.stub.server

import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList

class RestStandIn(seedText: String = defaultSeedText()) {

    /** One request as it reached the server; path has no leading slash. */
    class Received(
        val method: String,
        val path: String,
        val query: Map<String, List<String>>,
        val headers: Map<String, List<String>>,
        val body: ByteArray,
    ) {
        val text: String get() = String(body, Charsets.UTF_8)
        fun json(): JsonElement = JsonParser.parseString(text)
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
        fun query(name: String): String? = query[name]?.firstOrNull()

        /** The fields of a form-url-encoded body. */
        fun form(): Map<String, String> = parseQuery(text).mapValues { it.value.first() }
    }

    /** An answer: HTTP code, body and its content type. */
    class Reply(val code: Int, val body: ByteArray, val contentType: String = "application/json")

    val state: State = State(JsonParser.parseString(resolveDates(seedText)).asJsonObject)
    private val routes = Routes(this)
    private val log = CopyOnWriteArrayList<Received>()
    private var server: HttpServer? = null
    private var review: ListenerRegistration? = null

    val port: Int get() = server?.address?.port ?: 0
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Every request sent to [path] (no leading slash, no query), oldest first. */
    fun received(path: String): List<Received> = log.filter { it.path == path.trimStart('/') }

    /** Every request the server got, oldest first. */
    fun received(): List<Received> = log.toList()

    /** Signs [username] in as the token endpoint would, for a test that starts logged in. */
    fun issueToken(username: String): JsonObject = state.issueToken(username)

    fun start(port: Int = DEFAULT_PORT): RestStandIn {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { exchange -> serve(exchange) }
        http.start()
        server = http
        state.publishToFirestore()
        state.publishToStorage()
        review = state.completeSentTasks()
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        review?.remove()
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val call = Received(
                method = exchange.requestMethod.uppercase(),
                path = exchange.requestURI.rawPath.trimStart('/').split('/').joinToString("/") { decode(it) },
                query = parseQuery(exchange.requestURI.rawQuery.orEmpty()),
                headers = exchange.requestHeaders.toMap(),
                body = exchange.requestBody.readBytes(),
            )
            // Recorded once answered, so a test that sees the call sees what it changed.
            try { routes.answer(call) } finally { log += call }
        } catch (e: Exception) {
            error(500, e.message ?: e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        if (reply.body.isEmpty()) {
            exchange.sendResponseHeaders(reply.code, -1)
        } else {
            exchange.sendResponseHeaders(reply.code, reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        }
        exchange.close()
    }

    companion object {
        /** The port that the Remote Config defaults' base URLs name. */
        const val DEFAULT_PORT = 18080
        private const val SEED = "com/elnera/stub/server/seed.json"
        val gson: Gson = GsonBuilder().serializeNulls().create()

        /** The seed from the class path, else from stubs/ in this checkout (searched upwards). */
        fun defaultSeedText(): String {
            RestStandIn::class.java.classLoader?.getResourceAsStream(SEED)?.use {
                return it.readBytes().toString(Charsets.UTF_8)
            }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val file = File(dir, "stubs/$SEED")
                if (file.isFile) return file.readText()
                dir = dir.parentFile
            }
            error("seed.json not found: $SEED")
        }

        /** "{day}" and "{day+N}"/"{day-N}" in the seed become today's date, or N days from it. */
        fun resolveDates(text: String, today: LocalDate = LocalDate.now()): String =
            Regex("""\{day([+-]\d+)?\}""").replace(text) {
                today.plusDays(it.groupValues[1].ifEmpty { "0" }.toLong()).toString()
            }

        fun parseQuery(raw: String): Map<String, List<String>> =
            raw.split('&').filter { it.isNotEmpty() }.groupBy(
                { decode(it.substringBefore('=')) },
                { decode(it.substringAfter('=', "")) },
            )

        private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

        /** The gateway's success envelope (BaseResponse). */
        fun ok(data: Any?, code: Int = 200): Reply = json(code, JsonObject().apply {
            addProperty("status", "success")
            addProperty("code", code)
            addProperty("message", "OK")
            add("data", gson.toJsonTree(data))
        })

        /** The gateway's error body (ErrorResponse); [data] carries extra fields the app reads. */
        fun error(code: Int, message: String, data: JsonObject = JsonObject()): Reply =
            json(code, JsonObject().apply {
                addProperty("status", "error")
                addProperty("code", code)
                addProperty("message", message)
                add("data", data)
            })

        /** Keycloak's error body (ErrorKeycloakResponse). */
        fun keycloakError(code: Int, error: String, description: String): Reply =
            json(code, JsonObject().apply {
                addProperty("error", error)
                addProperty("error_description", description)
            })

        fun json(code: Int, body: Any?): Reply = Reply(code, gson.toJson(body).toByteArray())

        /** Starts the server on the port given (default 18080) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val seed = args.getOrNull(1)?.let { File(it).readText() } ?: defaultSeedText()
            val server = RestStandIn(seed).start(args.getOrNull(0)?.toInt() ?: DEFAULT_PORT)
            println("REST stand-in listening on ${server.baseUrl}")
        }
    }
}
