// Stand-in for the app's backend (and the Google Maps web services it calls): an in-memory HTTP server on loopback.
package com.obvonor.stubserver

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Properties

/** An API error, sent as the app parses it: the status with a `{code, description}` body. */
class ApiError(val status: Int, val code: String, val description: String, val data: Any? = null) : RuntimeException(description)

/** Answer with a given status and raw body (plain text, HTML, redirects). */
class RawReply(val status: Int, val body: Any = "", val contentType: String = "text/plain", val location: String? = null)

/** One request as the handlers see it. */
class Call(val server: BackendServer, val method: String, val url: HttpUrl, val path: Map<String, String>, val bodyText: String, val token: String?) {
    val store get() = server.store
    val body: Map<String, Any?> by lazy {
        if (bodyText.isBlank() || !bodyText.trimStart().startsWith("{")) emptyMap()
        else @Suppress("UNCHECKED_CAST") (Json.parse(bodyText) as Map<String, Any?>)
    }
    /** Form fields of an application/x-www-form-urlencoded body. */
    val form: Map<String, String> by lazy {
        bodyText.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }
    fun p(name: String) = path.getValue(name)
    fun q(name: String): String? = url.queryParameter(name)
    fun qInt(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
    fun str(name: String): String? = body[name] as String?
    fun need(name: String): String = (body[name] as? String)?.takeIf { it.isNotBlank() }
        ?: throw ApiError(400, "missing_$name", "The field $name is required")
    /** The signed-in user (from `Authorization: JWT <token>`), or null. */
    val userOrNull: User? get() = token?.let { store.tokens[it] }?.let { store.users[it] }
    val me: User get() = userOrNull ?: throw ApiError(401, "unauthorized", "Sign in first")
}

class BackendServer(dataFile: String = "/backend-data.json") {
    val store = Store(Json.parse(javaClass.getResourceAsStream(dataFile)!!.reader().readText()) as Map<*, *>)
    private val web = MockWebServer().apply {
        dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = this@BackendServer.dispatch(request) }
    }
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Any?>>()
    private val names = mutableListOf<List<String>>()

    /** Base URL of this server, e.g. http://localhost:18765 (no trailing slash). */
    var baseUrl = ""
        private set

    init {
        accountRoutes(this); eventRoutes(this); catalogRoutes(this); frontendRoutes(this)
    }

    /** Registers a handler for `METHOD /path/{param}`. */
    fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        val params = mutableListOf<String>()
        val regex = Regex(pattern.split('/').joinToString("/") { seg ->
            if (seg.startsWith("{")) { params += seg.trim('{', '}'); "([^/]+)" } else Regex.escape(seg)
        })
        routes += Triple(method, regex, handler); names += params
    }

    fun start(port: Int): BackendServer {
        web.start(InetAddress.getByName("localhost"), port)
        baseUrl = "http://localhost:${web.port}"
        store.baseUrl = baseUrl
        return this
    }

    fun shutdown() = web.shutdown()

    fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val method = request.method!!
        val path = url.encodedPath.trimEnd('/').ifEmpty { "/" }
        val auth = request.getHeader("Authorization")
        val token = auth?.takeIf { it.startsWith("JWT ") }?.removePrefix("JWT ")?.trim()
        return try {
            // The server modes are checked for every path outside /_stub, the Google Maps paths
            // included, so in maintenance or outdated mode a place or geocode request gets the
            // app's own 503 or 403 body with code and description, while Google's services answer
            // without regard to the app's mode.
            if (!path.startsWith("/_stub")) when (store.serverMode) {
                "maintenance" -> throw ApiError(503, "maintenance", "The service is under maintenance")
                "outdated" -> throw ApiError(403, "outdated_app_version", "Update the app to go on")
            }
            val matches = routes.withIndex().filter { it.value.second.matches(path) }
            if (matches.isEmpty()) throw ApiError(404, "not_found", "No such resource: $path")
            val hit = matches.firstOrNull { it.value.first == method }
                ?: throw ApiError(405, "method_not_allowed", "$method is not allowed on $path")
            val groups = hit.value.second.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            val call = Call(this, method, url, names[hit.index].zip(groups).toMap(), request.body.readUtf8(), token)
            val result = synchronized(store) { hit.value.third(call).also { ChatChannels.sync(store) } }
            when (result) {
                null, Unit -> MockResponse().setResponseCode(204)
                is RawReply -> MockResponse().setResponseCode(result.status).setHeader("Content-Type", result.contentType)
                    .apply { result.location?.let { setHeader("Location", it) } }
                    .apply { if (result.body is ByteArray) setBody(okio.Buffer().write(result.body)) else setBody(result.body.toString()) }
                else -> json(200, result)
            }
        } catch (e: ApiError) {
            json(e.status, mapOf("code" to e.code, "description" to e.description) + (e.data?.let { mapOf("data" to it) } ?: emptyMap()))
        } catch (e: RuntimeException) {   // a missing or mistyped field of the request
            if (e is NullPointerException || e is ClassCastException || e is IllegalArgumentException || e is java.time.DateTimeException)
                json(400, mapOf("code" to "invalid_request", "description" to "The request is missing a field or has a wrong value"))
            else json(500, mapOf("code" to "server_error", "description" to e.toString()))
        } catch (e: Exception) {
            json(500, mapOf("code" to "server_error", "description" to (e.toString())))
        }
    }

    /** Writes [body] as JSON; image paths of the data file (/static/..., /media/...) become URLs on this server. */
    private fun json(status: Int, body: Any) = MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
        .setBody(Json.write(body).replace("\"/static/", "\"$baseUrl/static/"))

    companion object {
        /** The port that `apiUrl` in the app's koin.properties names. */
        fun configuredPort(root: File = File(".")): Int {
            val props = Properties().apply { File(root, "src/main/assets/koin.properties").reader().use { load(it) } }
            return props.getProperty("apiUrl").toHttpUrl().port
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: configuredPort()
            val server = BackendServer().start(port)
            println("Backend stand-in listening on ${server.baseUrl}")
        }
    }
}

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    /** Reads a body as a JSON.parse backend does: a key sent twice keeps its last value (the app's polymorphic
     *  adapters write their label twice). */
    fun parse(text: String): Any? = read(JsonReader.of(okio.Buffer().writeUtf8(text)))
    private fun read(r: JsonReader): Any? = when (r.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> linkedMapOf<String, Any?>().also { m ->
            r.beginObject(); while (r.hasNext()) { val k = r.nextName(); m.remove(k); m[k] = read(r) }; r.endObject() }
        JsonReader.Token.BEGIN_ARRAY -> mutableListOf<Any?>().also { l ->
            r.beginArray(); while (r.hasNext()) l += read(r); r.endArray() }
        else -> r.readJsonValue()
    }
    fun write(value: Any?): String = adapter.toJson(value)
}
