/*
 * STAND-IN, not product code: a small local HTTP server playing the app's backend (buyer REST
 * API, G2M partner API under /partner/, and the sign-in page under /sso/) for the tests and the
 * launcher. It answers at the paths of app.api2.ApiEndpoint, keeps its state in memory, and is
 * seeded from stubs/backend/seed.json. Tokens are issued and checked; nothing here is canned per
 * request. Add an area by writing a function that calls route(...) and calling it from init.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class BackendStandIn private constructor(seed: JsonObject) {

    /** One incoming call as the handlers see it. */
    class Call(
        val method: String,
        val path: String,
        val partner: Boolean,
        val pathParams: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String
    ) {
        /** Fields of a form body (token endpoints). */
        val form: Map<String, String> by lazy { parseQuery(body) }

        /** A JSON body, or an empty object. */
        val json: JsonObject by lazy {
            runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
        }

        var session: Session? = null

        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    }

    class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8",
                val location: String? = null)

    /** An issued access token; userId is null for a public (guest) token. */
    class Session(val token: String, val userId: String?, val clientId: String, val expiresAt: Long, val partner: Boolean)

    class Route(val method: String, val template: String, val regex: Regex, val names: List<String>,
                val auth: Auth, val handler: (Call) -> Reply)

    enum class Auth { NONE, ANY_TOKEN, USER }

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    private val routes = CopyOnWriteArrayList<Route>()
    private lateinit var server: HttpServer
    private val counter = AtomicInteger(1)

    // ---- state, open for tests to inspect ----
    val seed: JsonObject = seed
    val users: MutableMap<String, JsonObject> = ConcurrentHashMap(seed.getAsJsonArray("users").associate { u ->
        u.asJsonObject.let { it["id"].asString to it }
    })
    val addresses = ConcurrentHashMap<String, MutableList<JsonObject>>().apply {
        users.forEach { (id, u) -> put(id, u.getAsJsonArray("addresses").map { it.asJsonObject }.toMutableList()) }
    }
    val wallets = ConcurrentHashMap<String, JsonObject>().apply {
        users.forEach { (id, u) -> u.getAsJsonObject("wallet")?.let { put(id, it) } }
    }
    val sessions = ConcurrentHashMap<String, Session>()
    val refreshTokens = ConcurrentHashMap<String, String>()        // refresh token -> user id
    val authorizationCodes = ConcurrentHashMap<String, Pair<String, String>>() // code -> (user id, redirect uri)
    val qrCodes = ConcurrentHashMap<String, String>()              // code -> user id
    val calls = CopyOnWriteArrayList<Call>()
    /** State of the G2M partner API (G2mRoutes.kt). */
    val g2m = G2mState()
    /** State of the market API: catalogue, carts, favourites, orders, OTPs, card wallet (Market.kt). */
    val market = Market(this)
    /** The courier live-location feed (STOMP over a WebSocket, CourierSocket.kt). */
    val courier = CourierSocket()

    /** When set, GET_INIT_CONFIG reports maintenance. */
    @Volatile var maintenance: Boolean = false
    /** When set, every call is answered 428 (the app must be updated). */
    @Volatile var forceUpdate: Boolean = false

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Points the app's LOCAL environment at this server (AppConfig reads these properties). */
    fun pointAppHere(): BackendStandIn {
        System.setProperty("ceptesok.environment", "LOCAL")
        System.setProperty("ceptesok.local.url", baseUrl)
        System.setProperty("ceptesok.courier.socket", courier.url)
        return this
    }

    fun stop() {
        server.stop(0)
        courier.stop()
    }

    fun route(method: String, template: String, auth: Auth, handler: (Call) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(template).map { it.groupValues[1] }.toList()
        val pattern = template.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }
        routes.add(Route(method, template, Regex("^/?$pattern/?$"), names, auth, handler))
    }

    // ---- replies ----
    fun ok(data: Any? = null): Reply {
        val envelope = JsonObject()
        envelope.addProperty("success", true)
        if (data != null) envelope.add("data", gson.toJsonTree(data))
        return Reply(200, gson.toJson(envelope))
    }

    /** A bare JSON object (OAuth endpoints answer without the envelope). */
    fun plain(obj: JsonObject, status: Int = 200) = Reply(status, gson.toJson(obj))

    fun error(status: Int, code: String, message: String): Reply {
        val envelope = JsonObject()
        envelope.addProperty("success", false)
        envelope.addProperty("message", message)
        envelope.add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("type", "ApiError"); addProperty("code", code) }) })
        return Reply(status, gson.toJson(envelope))
    }

    private fun newId(prefix: String) = "$prefix-${counter.getAndIncrement()}-${UUID.randomUUID().toString().take(8)}"

    /** For tests: a signed-in session of a seeded user, as the login step would issue it; lifetime in seconds. */
    fun signIn(userId: String, clientId: String, seconds: Long? = null): JsonObject = issueToken(userId, clientId, false, seconds)

    private fun issueToken(userId: String?, clientId: String, partner: Boolean, lifetime: Long? = null): JsonObject {
        val seconds = lifetime ?: seed["accessTokenSeconds"]?.asLong ?: 3600L
        val token = newId(if (userId == null) "pub" else "usr")
        sessions[token] = Session(token, userId, clientId, System.currentTimeMillis() + seconds * 1000, partner)
        return JsonObject().apply {
            addProperty("access_token", token)
            addProperty("token_type", "Bearer")
            addProperty("expires_in", seconds)
            if (userId != null) {
                val refresh = newId("ref")
                refreshTokens[refresh] = userId
                addProperty("refresh_token", refresh)
            }
        }
    }

    /** A user made on the sign-up page, with no addresses or wallet yet. */
    private fun newUser(f: Map<String, String>): JsonObject {
        val id = (users.keys.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 1000).plus(1).toString()
        val user = JsonObject().apply {
            addProperty("id", id); addProperty("phoneNumber", f["username"]); addProperty("password", f["password"])
            addProperty("email", f["email"]); addProperty("name", f["name"]); addProperty("surname", f["surname"])
        }
        users[id] = user
        addresses[id] = java.util.Collections.synchronizedList(mutableListOf())
        market.people[id] = JsonObject().apply {
            addProperty("buyerId", id); listOf("name", "surname", "email", "phoneNumber").forEach { k -> add(k, user[k]) }; addProperty("emailVerified", false)
        }
        market.consents[id] = JsonObject()
        return user
    }

    private fun clientAllowed(kind: String, clientId: String?) =
        clientId != null && seed.getAsJsonObject("clients").getAsJsonArray(kind).any { it.asString == clientId }

    // ---- areas ----
    private fun authRoutes() {
        route("POST", "oauth/token", Auth.NONE) { call ->
            val f = call.form
            when (f["grant_type"]) {
                "client_credentials" -> if (clientAllowed("public", f["client_id"])) plain(issueToken(null, f["client_id"]!!, call.partner))
                    else error(401, "INVALID_CLIENT", "Unknown client")
                "authorization_code" -> {
                    val issued = f["code"]?.let { authorizationCodes.remove(it) }
                    when {
                        !clientAllowed("buyer", f["client_id"]) -> error(401, "INVALID_CLIENT", "Unknown client")
                        issued == null -> error(400, "INVALID_GRANT", "Unknown or used code")
                        issued.second != f["redirect_uri"] -> error(400, "INVALID_GRANT", "redirect_uri does not match")
                        else -> plain(issueToken(issued.first, f["client_id"]!!, call.partner))
                    }
                }
                "refresh_token" -> {
                    val userId = f["refresh_token"]?.let { refreshTokens.remove(it) }
                    // A refresh token that is unknown or already used gets status 401 here, unlike
                    // OAuth 2.0, which answers invalid_grant with 400.
                    if (userId == null || !clientAllowed("buyer", f["client_id"])) error(401, "INVALID_GRANT", "Refresh token is not valid")
                    else plain(issueToken(userId, f["client_id"]!!, call.partner))
                }
                else -> error(400, "UNSUPPORTED_GRANT_TYPE", "Unsupported grant_type")
            }
        }
        // Introspection reads the token to inspect from the caller's own Authorization header, and
        // an unknown or expired one is refused with 401, unlike OAuth 2.0 token introspection,
        // which takes the token as a "token" form field and answers {"active": false} for a token
        // that is not valid.
        route("POST", "oauth/introspect", Auth.ANY_TOKEN) { call ->
            val s = call.session!!
            val user = s.userId?.let { users[it] }
            plain(JsonObject().apply {
                addProperty("active", true)
                // Here exp is the seconds left on the token, unlike OAuth 2.0 token introspection,
                // where exp is an absolute time in seconds since the epoch.
                addProperty("exp", (s.expiresAt - System.currentTimeMillis()) / 1000)
                if (user != null) {
                    addProperty("user_id", s.userId)
                    addProperty("email", user["email"].asString)
                    addProperty("name", user["name"].asString)
                    addProperty("fullname", "${user["name"].asString} ${user["surname"].asString}")
                    addProperty("phoneNumber", user["phoneNumber"].asString)
                }
            })
        }
        route("POST", "oauth/revoke", Auth.NONE) { call ->
            call.form["refresh_token"]?.let { refreshTokens.remove(it) }
            call.header("Authorization")?.removePrefix("Bearer ")?.let { sessions.remove(it) }
            ok()
        }
        // The sign-in page: a form; a right phone/password pair redirects to redirect_uri with a code.
        // With process=register it is the sign-up form: a new phone number makes a user, who is then signed in.
        route("GET", "sso/authorize", Auth.NONE) { call ->
            val q = call.query
            val register = q["process"] == "register"
            // The sign-in page reads only client_id, redirect_uri and process from the query, so
            // response_type, scope and state are ignored, where OAuth 2.0 requires response_type
            // on an authorization request.
            Reply(200, """<html><body><form method="post" action="authorize">
                |<input type="hidden" name="client_id" value="${q["client_id"] ?: ""}"/>
                |<input type="hidden" name="redirect_uri" value="${q["redirect_uri"] ?: ""}"/>
                |<input type="hidden" name="process" value="${if (register) "register" else "login"}"/>
                |${if (register) "<input name=\"name\"/><input name=\"surname\"/><input name=\"email\"/>" else ""}
                |<input name="username"/><input name="password" type="password"/><button>${if (register) "Uye ol" else "Giris"}</button>
                |</form></body></html>""".trimMargin(), "text/html; charset=utf-8")
        }
        route("POST", "sso/authorize", Auth.NONE) { call ->
            val f = call.form
            val register = f["process"] == "register"
            val taken = users.values.any { it["phoneNumber"].asString == f["username"] }
            val missing = listOf("name", "surname", "email", "username", "password").any { f[it].isNullOrBlank() }
            val user = if (register && !taken && !missing) newUser(f) else if (register) null
                else users.values.firstOrNull { it["phoneNumber"].asString == f["username"] && it["password"].asString == f["password"] }
            val redirect = f["redirect_uri"]
            when {
                redirect.isNullOrBlank() || !clientAllowed("buyer", f["client_id"]) -> error(400, "INVALID_REQUEST", "Unknown client or redirect_uri")
                user == null -> Reply(if (register) 400 else 401, "<html><body>${if (!register) "Telefon numarasi veya sifre hatali." else if (taken) "Bu telefon numarasi kayitli." else "Tum alanlar gerekli."}</body></html>", "text/html; charset=utf-8")
                else -> {
                    val code = newId("code")
                    authorizationCodes[code] = user["id"].asString to redirect
                    // The redirect carries only the code, plus welcomeModal after sign-up, with no
                    // state parameter, unlike OAuth 2.0, which returns the client's state value
                    // with the code whenever the request sent one.
                    Reply(302, "", "text/html", "$redirect?code=${URLEncoder.encode(code, "UTF-8")}" + if (register) "&welcomeModal=true" else "")
                }
            }
        }
        route("GET", "sso/authorized", Auth.NONE) { Reply(200, "<html><body>OK</body></html>", "text/html; charset=utf-8") }
    }

    private fun startRoutes() {
        route("GET", "api/v1/init-config", Auth.ANY_TOKEN) {
            val config = seed.getAsJsonObject("initConfig").deepCopy()
            config.addProperty("showMaintenance", maintenance)
            ok(config)
        }
        route("GET", "api/v1/init-html-resources", Auth.ANY_TOKEN) { ok(seed["htmlResources"]) }
        route("GET", "api/v1/init-message-resources", Auth.ANY_TOKEN) { ok(seed["messageResources"]) }
        route("GET", "api/v1/init-image-resources", Auth.ANY_TOKEN) { ok(seed["imageResources"]) }
        route("GET", "api/v1/card-brand-regexes", Auth.ANY_TOKEN) { ok(content(seed["cardBrandRegexes"])) }
        route("GET", "api/v1/landing-page-delivery-cards", Auth.ANY_TOKEN) { ok(content(seed["landingPageDeliveryCards"])) }
    }

    private fun addressRoutes() {
        route("GET", "api/v1/delivery-addresses", Auth.USER) { call ->
            val list = addresses[call.session!!.userId].orEmpty().filter { it["addressType"]?.asString != "INVOICE" }
            ok(content(gson.toJsonTree(list)))
        }
        route("POST", "api/v1/address-lookup/{id}", Auth.USER) { call ->
            val address = addresses[call.session!!.userId].orEmpty().firstOrNull { it["id"].asString == call.pathParams["id"] }
            val store = address?.let { a ->
                seed.getAsJsonArray("stores").map { it.asJsonObject }
                    .firstOrNull { s -> s.getAsJsonArray("districtCodes").any { it.asString == a["districtCode"]?.asString } }
            }
            when {
                address == null -> error(404, "ADDRESS_NOT_FOUND", "Adres bulunamadi")
                store == null -> error(400, "STORE_NOT_AVAILABLE", "Bu adrese hizmet veren magaza yok")
                else -> ok(JsonObject().apply {
                    addProperty("storeId", store["storeId"].asInt)
                    addProperty("storeCode", store["storeCode"].asString)
                    addProperty("name", store["name"].asString)
                    addProperty("zoneId", store["zoneId"].asInt)
                    addProperty("deliveryFee", store["deliveryFee"].asDouble)
                    addProperty("isOvenAvailable", store["isOvenAvailable"].asBoolean)
                    addProperty("validPin", true)
                    addProperty("latitude", address["lat"]?.asDouble)
                    addProperty("longitude", address["lon"]?.asDouble)
                })
            }
        }
    }

    private fun walletRoutes() {
        route("GET", "api/v1/my-wallet", Auth.USER) { call ->
            wallets[call.session!!.userId]?.let { ok(it) } ?: error(404, "WALLET_NOT_FOUND", "Cuzdan bulunamadi")
        }
        route("GET", "api/v1/qr-code", Auth.USER) { call ->
            val code = (1..16).map { ('0'..'9').random() }.joinToString("")
            qrCodes[code] = call.session!!.userId!!
            // The app shows the code as a Base64 PNG image.
            val qr = com.google.zxing.qrcode.QRCodeWriter().encode(code, com.google.zxing.BarcodeFormat.QR_CODE, 120, 120)
            val png = java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_BYTE_GRAY)
            for (x in 0 until 120) for (y in 0 until 120) png.setRGB(x, y, if (qr[x, y]) 0 else 0xFFFFFF)
            val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(png, "png", it) }.toByteArray()
            ok(JsonObject().apply { addProperty("code", code); addProperty("image", java.util.Base64.getEncoder().encodeToString(bytes)) })
        }
    }

    private fun content(list: JsonElement?): JsonObject = JsonObject().apply { add("content", list ?: JsonArray()) }

    init {
        authRoutes()
        startRoutes()
        addressRoutes()
        walletRoutes()
        g2mRoutes(g2m)
        catalogRoutes(market)
        cartRoutes(market)
        checkoutRoutes(market)
        orderRoutes(market)
        accountRoutes(market)
        walletMarketRoutes(market)
        cardWalletRoutes(market.mp)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            var path = exchange.requestURI.rawPath.removePrefix("/")
            val partner = path.startsWith("partner/")
            path = path.removePrefix("partner/")
            val headers = exchange.requestHeaders.entries.associate { it.key to it.value.joinToString(",") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val query = parseQuery(exchange.requestURI.rawQuery ?: "")
            val method = exchange.requestMethod.uppercase()
            val match = routes.firstNotNullOfOrNull { r ->
                if (r.method != method) null else r.regex.find(path)?.let { r to it }
            }
            if (forceUpdate) {
                error(428, "FORCE_UPDATE", "Uygulamayi guncelleyin")
            } else if (match == null) {
                error(404, "NOT_FOUND", "No stand-in route for $method /$path")
            } else {
                val (route, m) = match
                val params = route.names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
                val call = Call(method, path, partner, params, query, headers, body)
                calls.add(call)
                authorize(route, call) ?: route.handler(call)
            }
        } catch (e: Exception) {
            error(500, "INTERNAL", e.toString())
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** Checks the bearer token; null means the call may go on. */
    private fun authorize(route: Route, call: Call): Reply? {
        if (route.auth == Auth.NONE) return null
        val token = call.header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        val session = token?.let { sessions[it] }
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return error(401, "UNAUTHORIZED", "Oturum gecersiz")
        }
        if (route.auth == Auth.USER && session.userId == null) {
            return error(401, "LOGIN_REQUIRED", "Giris yapmaniz gerekiyor")
        }
        call.session = session
        return null
    }

    companion object {
        /** Starts a stand-in on a free loopback port, seeded from stubs/backend/seed.json. */
        @JvmStatic
        @JvmOverloads
        fun start(seedFile: File = File(System.getProperty("ceptesok.backend.seed", "stubs/backend/seed.json"))): BackendStandIn {
            val stand = BackendStandIn(JsonParser.parseString(seedFile.readText()).asJsonObject)
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { stand.handle(it) }
            server.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.start()
            stand.server = server
            stand.courier.start()
            return stand
        }

        fun parseQuery(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}
