package backendstandin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.veltario.riesenv.EnvironmentHolder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

/**
 * STAND-IN for the app's backend, which can't be had here: the Ries REST API (under /api/) and the
 * Space RPC API (under /space/), on loopback. It keeps in memory what the app sends and answers
 * from what it holds; the records to begin with come from records.json beside this file.
 *
 * Sign-in checks the login and password of the user given in its setting (the system properties
 * ries.backend.login and ries.backend.password) and hands out tokens that the token check, the
 * refresh and the Space session then accept. [start] points the app at it through
 * [EnvironmentHolder.BACKEND_PROPERTY]. Only the paths and operations that the screens call are
 * served; any other answers 404.
 */
class BackendStandIn(
    private val login: String = System.getProperty("ries.backend.login", "agent"),
    private val password: String = System.getProperty("ries.backend.password", "agent"),
    recordsFile: File = File("stubs/backendstandin/records.json")
) {

    private val gson = Gson()
    private val records: JsonObject = JsonParser.parseString(recordsFile.readText()).asJsonObject
    private val accessTokens = mutableMapOf<String, String>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val sessions = mutableMapOf<String, String>()
    private val failedAttempts = mutableMapOf<String, Int>()
    private val secondFactors = mutableMapOf<String, String>()
    private val favorites = mutableMapOf<String, MutableSet<Long>>()
    private var server: HttpServer? = null

    /**
     * Starts the server on a free loopback port and points the app's hosts at it. Returns its base
     * URL.
     */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        this.server = server
        val url = "http://${server.address.address.hostAddress}:${server.address.port}/"
        System.setProperty(EnvironmentHolder.BACKEND_PROPERTY, url)
        return url
    }

    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(EnvironmentHolder.BACKEND_PROPERTY)
    }

    /** An answer: [body] as JSON, or [bytes] as they are (a file served). */
    class Reply(val code: Int, val body: JsonElement, val bytes: ByteArray? = null)

    /** A call to the Ries REST API: [path] without its /api/ prefix, [login] the signed-in user or null, [bytes] the body as sent. */
    class Call(val method: String, val path: String, val queries: Map<String, String>, val body: String, val login: String?, val headers: Map<String, String> = emptyMap(),
        val bytes: ByteArray = body.toByteArray())

    /**
     * The routes of one part's screens, kept in a file of their own beside this one with their records; each answers
     * what it serves and null for the rest.
     */
    interface Routes {
        fun ries(call: Call): Reply? = null

        /** A Space operation of the signed-in [login], with the request's body. */
        fun space(operation: String, body: JsonElement?, login: String): Reply? = null

        /** A Space operation with the request's params too (the ids of a by-id operation). */
        fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): Reply? =
            space(operation, body, login)
    }

    // The parts' routes, asked in turn after the sign-in routes above.
    // Each stand-in starts with the records of its files: what a run saves (the searches of the history) is its own.
    private val objects = ObjectsRoutes()
    private val featuresOld = FeaturesOldRoutes()
    private val routes: List<Routes> = listOf(CalendarChatMortgageRoutes(), FeaturesARoutes, UikitRoutes, TicketsRoutes(), FeaturesBRoutes(objects),
        TicketsOldRoutes(objectFiles = featuresOld::files, showTickets = featuresOld::ticketsShown), objects, featuresOld)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        if (path.startsWith("/images/")) return blankImage(exchange)
        val queries = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }
        val bytes = exchange.requestBody.readBytes()
        val body = bytes.toString(Charsets.UTF_8)
        val reply = when {
            path.startsWith("/api/") ->
                ries(exchange.requestMethod, path.removePrefix("/api/"), queries, exchange.authorization(), body)
                    ?: Call(exchange.requestMethod, path.removePrefix("/api/"), queries, body, userOf(exchange.authorization(), "Bearer"),
                        exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }, bytes)
                        .let { call -> routes.firstNotNullOfOrNull { it.ries(call) } }
            path.startsWith("/space/") ->
                space(path.removePrefix("/space/"), queries, body, exchange.requestHeaders.getFirst("ECO_SID"))
            path == "/remoteconfig/fetch" -> FeaturesARoutes.remoteConfig()
            path.startsWith("/metrics/") -> FeaturesARoutes.metrics(path.removePrefix("/metrics/"), exchange.remoteAddress.address.hostAddress)
            else -> null
        } ?: Reply(404, error(404, "not_found"))
        val answer = reply.bytes ?: gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply.bytes != null) "application/octet-stream" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, answer.size.toLong())
        exchange.responseBody.write(answer)
    }

    /** Any picture under /images/ (a cottage village's scheme): a blank 100 x 100 PNG made here, as no picture can be had. */
    private fun blankImage(exchange: HttpExchange) {
        val bytes = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // The Ries REST API: answers in the {status, success, data} envelope that VeltarioResponse reads.
    private fun ries(method: String, path: String, queries: Map<String, String>, authorization: String?, body: String): Reply? {
        return when ("$method $path") {
            "GET v2/users/auth" -> signIn(authorization)
            "POST v2/users/auth-code" -> secondFactor(authorization, JsonParser.parseString(body).asJsonObject)
            "GET v2/users/refresh" -> refresh(authorization)
            "GET v1/users/checktoken" -> userOf(authorization, "Bearer")
                ?.let { ok(user(it).getAsJsonObject("profile")) } ?: unauthorized()
            "GET v2/users/logout" -> {
                authorization?.removePrefix("Bearer ")?.let { accessTokens.remove(it) }
                ok(JsonNull.INSTANCE)
            }
            "GET v1/mobile/get-eco-city-modules" -> ok(cityType(queries["filter"]))
            "GET v2/staff/phonebook" -> userOf(authorization, "Bearer")
                ?.let { ok(JsonArray().apply { phonebook(queries["search"].orEmpty()).forEach(::add) }) } ?: unauthorized()
            "GET v1/staff/favorite" -> userOf(authorization, "Bearer")
                ?.let { login -> ok(JsonArray().apply { favorites(login).forEach { add(JsonObject().apply { addProperty("id", it) }) } }) }
                ?: unauthorized()
            else -> FAVORITE_PATH.matchEntire(path)?.let { match ->
                val login = userOf(authorization, "Bearer") ?: return unauthorized()
                val id = match.groupValues[1].toLong()
                when (method) {
                    "POST" -> favorites(login).add(id)
                    "DELETE" -> favorites(login).remove(id)
                    else -> return null
                }
                ok(JsonNull.INSTANCE)
            }
        }
    }

    // A user's favourite specialists: the ids of their record's "favoriteStaff" to begin with.
    private fun favorites(login: String): MutableSet<Long> = favorites.getOrPut(login) {
        user(login).getAsJsonArray("favoriteStaff")?.map { it.asLong }.orEmpty().toMutableSet()
    }

    /** The other agencies of featuresold.json (the old phone book's agency cards), read once. */
    private val otherAgencies: List<JsonObject> by lazy {
        JsonParser.parseString(File("stubs/backendstandin/featuresold.json").readText()).asJsonObject
            .getAsJsonArray("agencies").map { it.asJsonObject }
    }

    /** The users' colleagues of ticketsold.json (the staff beside the users, whom the old phone book's filter lists), read once. */
    private val colleagues: List<JsonObject> by lazy {
        JsonParser.parseString(File("stubs/backendstandin/ticketsold.json").readText()).asJsonObject
            .getAsJsonArray("staff").map { it.asJsonObject }
    }

    /**
     * The staff (the users, then their colleagues of ticketsold.json, each named with the city of its city_id as the users'
     * localities name it) whose name holds [search], or whose phone, written with 8 for +7 as the app searches, holds its
     * digits; then the other agencies of featuresold.json (the old phone book's agency card) with such a phone.
     */
    private fun phonebook(search: String): List<JsonObject> = (users().map { it.asJsonObject }.map { user ->
            val profile = user.getAsJsonObject("profile")
            val space = user.getAsJsonObject("spaceProfile")
            JsonObject().apply {
                add("id", profile["id"])
                addProperty("type", "user")
                add("fio", profile["fio"])
                add("phone", profile["phone"])
                add("position_name", space["position"])
                add("agency_name", space["office"])
                add("city_name", space["localityName"])
            }
        } + colleagues.map { colleague ->
            JsonObject().apply {
                add("id", colleague["id"])
                addProperty("type", "user")
                add("fio", colleague["fio"])
                add("phone", colleague["phone"])
                add("agency_name", colleague.getAsJsonObject("office")["name"])
                add("city_name", users().map { it.asJsonObject.getAsJsonObject("spaceProfile") }
                    .firstOrNull { it["localityId"].asString == colleague["city_id"].asString }?.get("localityName"))
            }
        })
        .filter { staff ->
            val phone = staff["phone"].asString.replace("+7", "8")
            search.isNotBlank() && staff["fio"].asString.contains(search.trim(), ignoreCase = true) ||
                search.filter(Char::isDigit).let { it.isNotEmpty() && it in phone }
        } + otherAgencies
        .filter { agency ->
            val phone = agency.getAsJsonArray("phones")[0].asString.replace("+7", "8")
            search.filter(Char::isDigit).let { it.isNotEmpty() && it in phone }
        }
        .map { agency ->
            JsonObject().apply {
                addProperty("id", agency["id"].asLong)
                addProperty("type", "agency")
                add("fio", agency["name"])
                add("phone", agency.getAsJsonArray("phones")[0])
            }
        }

    // The Space RPC API: auth/handle opens a session; api/ answers the operation named in ?method=.
    private fun space(path: String, queries: Map<String, String>, body: String, sessionId: String?): Reply? {
        if (path == "auth/handle") {
            val user = accessTokens[queries["accessToken"]] ?: return Reply(401, error(401, "invalid_token"))
            val session = UUID.randomUUID().toString()
            sessions[session] = user
            return Reply(200, JsonObject().apply { addProperty("sessionId", session) })
        }
        if (path != "api/") return null
        val request = JsonParser.parseString(body).asJsonObject
        val requestBody = request.get("body")?.asString?.let { JsonParser.parseString(it) }
        val params = request.get("params")?.asString?.let { JsonParser.parseString(it) }
        // The operation is named in ?method=, or only in the request's own "method" field (addRegistration).
        val operation = queries["method"] ?: request.get("method")?.asString
        return when (operation) {
            "getApplicationVersionToUpdate" -> Reply(200, versionCheck(requestBody!!.asJsonObject))
            "getUserProfile" -> sessions[sessionId]
                ?.let { Reply(200, user(it).getAsJsonObject("spaceProfile")) }
                ?: Reply(401, error(401, "no_session"))
            else -> sessions[sessionId]?.let { login ->
                routes.firstNotNullOfOrNull { it.space(operation.orEmpty(), requestBody, login, params) }
            }
        }
    }

    private fun signIn(authorization: String?): Reply {
        val (login, password) = authorization?.removePrefix("Basic ")
            ?.let { String(Base64.getDecoder().decode(it)).split(':', limit = 2) }
            ?.takeIf { it.size == 2 }
            ?: return Reply(401, error(401, "no_credentials"))
        if (login != this.login || users().none { it.asJsonObject["login"].asString == login })
            return Reply(400, error(400, "user_not_found", JsonArray().apply { add("user_not_found") }))
        if (password != this.password) {
            val attempt = (failedAttempts[login] ?: 0) + 1
            failedAttempts[login] = attempt
            if (attempt >= MAX_ATTEMPTS) return Reply(403, error(403, "blocked"))
            return Reply(400, error(400, "wrong_password", JsonObject().apply {
                addProperty("error", "invalid_grant")
                addProperty("error_description", "wrong password")
                addProperty("login_attempt", attempt)
            }))
        }
        failedAttempts.remove(login)
        // A user whose record holds an authCode gets a one-time extend_password instead of tokens, for the code step.
        if (user(login).has("authCode")) return ok(JsonObject().apply {
            addProperty("extend_password", UUID.randomUUID().toString().also { secondFactors[it] = login })
        })
        return ok(tokens(login))
    }

    /** The code step: the extend_password of this user's sign-in and the code of the user's record give the tokens. */
    private fun secondFactor(authorization: String?, request: JsonObject): Reply {
        val login = secondFactors[request["extend_password"]?.asString] ?: return unauthorized()
        if (authorization?.removePrefix("Basic ")?.let { String(Base64.getDecoder().decode(it)) } != "$login:$password")
            return unauthorized()
        if (request["code"]?.asString != user(login)["authCode"].asString) return Reply(400, error(400, "invalid_code"))
        secondFactors.values.remove(login)
        return ok(tokens(login))
    }

    private fun refresh(authorization: String?): Reply {
        val login = authorization?.removePrefix("Refresh ")?.let { refreshTokens.remove(it) } ?: return unauthorized()
        return ok(tokens(login))
    }

    private fun tokens(login: String): JsonObject {
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = login
        refreshTokens[refreshToken] = login
        val user = user(login)
        return JsonObject().apply {
            addProperty("access_token", accessToken)
            addProperty("refresh_token", refreshToken)
            addProperty("expires_in", TOKEN_LIFETIME_SECONDS)
            addProperty("user_id", user.getAsJsonObject("profile")["id"].asLong)
            add("roles", user["roles"] ?: JsonArray())
        }
    }

    /**
     * A city is a space city when an eco-city record passes the request's filter and is not marked "space": false;
     * its modules are the halfspace modules that the record names.
     */
    private fun cityType(filter: String?): JsonObject {
        val city = records.getAsJsonArray("ecoCities").map { it.asJsonObject }
            .firstOrNull { filter == null || matches(it, JsonParser.parseString("[$filter]").asJsonArray[0]) }
        return JsonObject().apply {
            add("cityCheck", JsonObject().apply { addProperty("success", city != null && city["space"]?.asBoolean != false) })
            add("cityCatalog", city?.deepCopy()?.apply { remove("modules") } ?: JsonNull.INSTANCE)
            add("ecoCityModules", city?.get("modules") ?: JsonArray())
        }
    }

    /**
     * A version below the project's minimum must be updated; any other is actual (an empty answer).
     */
    private fun versionCheck(request: JsonObject): JsonObject {
        val version = records.getAsJsonArray("appVersions").map { it.asJsonObject }
            .firstOrNull { it["project"].asInt == request["project"].asInt }
        return JsonObject().apply {
            if (version != null && compareValues(request["currentVersion"].asString, version["minVersion"].asString) < 0) {
                addProperty("isUpdateRequired", true)
                addProperty("isMaintained", false)
                addProperty("maxVersion", version["maxVersion"].asString)
                addProperty("description", version["description"].asString)
            }
        }
    }


    private fun users() = records.getAsJsonArray("users")

    private fun user(login: String): JsonObject =
        users().map { it.asJsonObject }.first { it["login"].asString == login }

    private fun userOf(authorization: String?, scheme: String): String? =
        authorization?.removePrefix("$scheme ")?.let { accessTokens[it] }

    private fun HttpExchange.authorization(): String? = requestHeaders.getFirst("Authorization")

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

    companion object {
        private const val MAX_ATTEMPTS = 3
        private const val TOKEN_LIFETIME_SECONDS = 3600L
        private val FAVORITE_PATH = Regex("v1/staff/(\\d+)/favorite")

        /**
         * The filter language of FilterBuilder, for every part's routes: ["AND"|"OR", ...] or [sign, field, value].
         * "any_search" looks in all of the record's text; a field the record lacks passes only when [absent] says so;
         * [deep] asks any value under the field's name anywhere in the record (nested answers).
         * Numbers compare as numbers, dotted versions part by part, a JSON boolean asked stands for "1" or "0", "like"
         * looks for the text and "inlike" for one item of the record's comma list.
         */
        fun matches(record: JsonObject, filter: JsonElement, absent: Boolean = false, deep: Boolean = false): Boolean {
            val items = filter.asJsonArray
            val head = items[0].asString
            if (head == "AND") return items.drop(1).all { matches(record, it, absent, deep) }
            if (head == "OR") return items.drop(1).any { matches(record, it, absent, deep) }
            val wanted = items[2]
            if (items[1].asString == "any_search") return record.toString().contains(wanted.asString, ignoreCase = true)
            val values = if (deep) valuesNamed(record, items[1].asString)
            else listOfNotNull(record[items[1].asString]?.takeUnless { it.isJsonNull })
            if (values.isEmpty()) return absent
            return values.any { value -> when (head) {
                "=" -> compareValues(value, wanted) == 0
                "<>" -> compareValues(value, wanted) != 0
                ">" -> compareValues(value, wanted) > 0
                ">=" -> compareValues(value, wanted) >= 0
                "<" -> compareValues(value, wanted) < 0
                "<=" -> compareValues(value, wanted) <= 0
                "in" -> wanted.asJsonArray.any { compareValues(value, it) == 0 }
                "like" -> value.asString.contains(wanted.asString.trim('%'), ignoreCase = true)
                "inlike" -> wanted.asString.trim('%') in value.asString.split(',').map(String::trim)
                else -> false
            } }
        }

        // The plain values under [name] anywhere in [element].
        private fun valuesNamed(element: JsonElement, name: String): List<JsonElement> = when (element) {
            is JsonObject -> element.entrySet().flatMap { (key, value) ->
                if (key == name && value.isJsonPrimitive) listOf(value) else valuesNamed(value, name)
            }
            is JsonArray -> element.flatMap { valuesNamed(it, name) }
            else -> emptyList()
        }

        private fun compareValues(value: JsonElement, wanted: JsonElement): Int {
            val number = flag(value).asString.toDoubleOrNull()
            val other = flag(wanted).asString.toDoubleOrNull()
            return if (number != null && other != null) number.compareTo(other) else compareValues(value.asString, wanted.asString)
        }

        // A JSON boolean stands for 1 or 0, as the old API's flags are held.
        private fun flag(element: JsonElement): JsonElement =
            if (element is JsonPrimitive && element.isBoolean) JsonPrimitive(if (element.asBoolean) 1 else 0) else element

        // Dotted versions compare part by part as numbers ("1.10" after "1.9"); other text as text.
        private fun compareValues(value: String, wanted: String): Int {
            val left = value.split('.').map { it.toIntOrNull() }
            val right = wanted.split('.').map { it.toIntOrNull() }
            if (left.any { it == null } || right.any { it == null }) return value.compareTo(wanted)
            for (i in 0 until maxOf(left.size, right.size)) {
                val compared = (left.getOrNull(i) ?: 0).compareTo(right.getOrNull(i) ?: 0)
                if (compared != 0) return compared
            }
            return 0
        }

        /** The {status, success, data} envelope of a Ries answer. */
        fun ok(data: JsonElement) = Reply(200, JsonObject().apply {
            addProperty("status", 200)
            addProperty("success", true)
            add("data", data)
        })

        private fun unauthorized() = Reply(401, error(401, "invalid_token"))

        fun error(code: Int, message: String, validateErrors: JsonElement = JsonArray()) = JsonObject().apply {
            addProperty("status", code)
            addProperty("success", false)
            add("data", JsonObject().apply {
                addProperty("code", code)
                addProperty("message", message)
                add("validate_errors", validateErrors)
            })
        }
    }
}
