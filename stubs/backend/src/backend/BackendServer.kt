// A stand-in for the app's backend, for tests and the start command: one in-memory HTTP + WebSocket
// server on 127.0.0.1 that serves the paths of https://tradehub.example/api/, the client config of
// config.app.example and the transaction history of service.example. WebSockets are installed for the PvP
// showdown battle at ws://127.0.0.1:<port>/, whose route comes with its message models.
package backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.Application
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/** The server; [start] binds it to 127.0.0.1 (port 0 picks a free one). */
class BackendServer private constructor(private val engine: ApplicationEngine, private val api: Api, val port: Int) {
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() = engine.stop(100, 1000)

    /** The last request the server got, for tests that check what the app sent. */
    val lastRequest: Recorded? get() = api.last

    /** The last request to one path (after `api/`): other screens' background calls may come in between. */
    fun lastRequestTo(path: String): Recorded? = api.lastByPath[path]

    /** The raid experiment's groups that trainers are put in, in turn ([Store.raidExperimentGroups]), as the server's operator sets them. */
    var raidExperimentGroups: List<me.dravomex.experiment.RaidExperiment?>
        get() = synchronized(api.store) { api.store.raidExperimentGroups }
        set(groups) = synchronized(api.store) { api.store.raidExperimentGroups = groups }

    companion object {
        fun start(port: Int = 0): BackendServer {
            val api = Api(Store())
            val engine = embeddedServer(CIO, host = "127.0.0.1", port = port) { module(api) }
            engine.start(wait = false)
            val bound = runBlocking { engine.resolvedConnectors().first().port }
            api.store.port = bound
            return BackendServer(engine, api, bound)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("backend stand-in on ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

private fun Application.module(api: Api) {
    install(WebSockets)
    routing {
        showdownSocket(api.store)
        // the art the stand-in names (silhouettes, packet icons) is a plain placeholder: one solid grey square
        get("/silhouette/{file}") { call.respondBytes(PLACEHOLDER_PNG, ContentType.Image.PNG) }
        get("/packet_icon/{file}") { call.respondBytes(PLACEHOLDER_PNG, ContentType.Image.PNG) }
        route("{path...}") {
            handle {
                val req = call.request
                val r = api.dispatch(req.httpMethod.value, req.path().trim('/'),
                    req.queryParameters.names().associateWith { req.queryParameters[it] },
                    call.receiveText(), req.cookies.rawCookies)
                r.cookies.forEach { call.response.headers.append("Set-Cookie", it) }
                call.respondText(r.body, ContentType.Application.Json, HttpStatusCode.fromValue(r.status))
            }
        }
    }
}

/** A 64 px square of solid grey, as PNG. */
val PLACEHOLDER_PNG: ByteArray by lazy {
    val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, 0x9E9E9E)
    java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
}

val J = Json { ignoreUnknownKeys = true; isLenient = true; encodeDefaults = false }

inline fun <reified T> out(v: T): String = J.encodeToString(serializer<T>(), v)

class Recorded(val method: String, val path: String, val query: Map<String, String?>, val body: String, val cookies: Map<String, String>)

class Reply(val status: Int, val body: String, val cookies: List<String>)

/** A refusal: answered with [status] and a `success:false` body. */
class Fail(val status: Int, msg: String) : Exception(msg)

/** One request as a handler sees it: path parameters in order, query, raw body, the session's user. */
class Call(val store: Store, val params: List<String>, val query: Map<String, String?>, val raw: String,
           private val cookies: Map<String, String>) {
    val setCookies = mutableListOf<String>()
    fun p(i: Int = 0) = params[i]
    fun pi(i: Int = 0) = params[i].toIntOrNull() ?: throw Fail(404, "not found")
    fun q(k: String) = query[k]?.takeIf { it.isNotEmpty() }
    fun qi(k: String) = q(k)?.toIntOrNull()
    fun cookie(k: String) = cookies[k]

    /**
     * The signed-in user (its push token refreshed from the registration_token every call carries); without a
     * valid session the call is refused with 401, and a stale userid cookie it carried is cleared.
     */
    fun me(): User = (user() ?: throw Fail(401, "login required")).also { u -> q("registration_token")?.let { u.token = it } }
    fun user(): User? {
        val id = cookies["userid"]?.toIntOrNull() ?: return null
        return store.sessions[cookies["session"] ?: return null]?.takeIf { it == id }?.let { store.users[it] }
    }

    inline fun <reified T> body(): T = J.decodeFromString(serializer<T>(), raw.ifBlank { "{}" })
}

class Api(val store: Store) {
    private class Route(val method: String, val parts: List<String>, val h: Call.() -> String)
    private val routes = mutableListOf<Route>()

    fun on(method: String, pattern: String, h: Call.() -> String) {
        routes += Route(method, pattern.split('/'), h)
    }

    init {
        accountRoutes(); raidRoutes(); socialRoutes(); pvpRoutes(); shopRoutes(); tradeRoutes()
        raidRatingRoutes()
        showdownRoutes()
        silhouetteRoutes()
        friendRoutes()
        activeRaidRoutes()
        recognitionRoutes()
        deleteAccountRoutes()
    }

    @Volatile var last: Recorded? = null
    val lastByPath = java.util.concurrent.ConcurrentHashMap<String, Recorded>()

    fun dispatch(method: String, fullPath: String, query: Map<String, String?>, raw: String, cookies: Map<String, String>): Reply {
        last = Recorded(method, fullPath, query, raw, cookies).also { lastByPath[fullPath.removePrefix("api/")] = it }
        val parts = fullPath.removePrefix("api/").split('/')
        // a literal segment beats a parameter: raid_room/joined before raid_room/{id}
        val route = routes.filter { r ->
            r.method == method && r.parts.size == parts.size &&
                r.parts.indices.all { r.parts[it] == parts[it] || r.parts[it].startsWith("{") }
        }.maxByOrNull { r -> r.parts.count { !it.startsWith("{") } } ?: return Reply(404, fail("not found"), emptyList())
        val call = Call(store, route.parts.indices.filter { route.parts[it].startsWith("{") }.map { parts[it] }, query, raw, cookies)
        return try {
            Reply(200, synchronized(store) { route.h(call) }, call.setCookies)
        } catch (e: Fail) {
            Reply(e.status, fail(e.message), if (e.status == 401 && cookies["userid"] != null) listOf("userid=; Path=/; Max-Age=0") else emptyList())
        } catch (e: SerializationException) {
            Reply(400, fail(e.message), emptyList())
        } catch (e: IllegalArgumentException) {
            Reply(400, fail(e.message), emptyList())
        }
    }

    private fun fail(msg: String?) = out(me.dravomex.network.model.BaseResponse(false, msg))
}
