package backendstandin

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * STAND-IN routes of the ui-kit screens, part of [BackendStandIn]: the QR sign-in (a signed-in user scans the code
 * that a site's sign-in page shows, and the backend signs that page in as the user) and the registration for an event
 * (the user scans the code of a conference room and is registered to it). The codes waiting to be scanned and the
 * conference rooms come from uikit.json beside this file; a code signs in once, and the stand-in keeps who signed it
 * in and who registered where. It also gives a user's business card link (uikit.json's businessCards, by login).
 */
object UikitRoutes : BackendStandIn.Routes {

    private val records = JsonParser.parseString(File("stubs/backendstandin/uikit.json").readText()).asJsonObject

    private val waiting: MutableSet<String> =
        records.getAsJsonArray("qrSignInCodes").map { it.asJsonObject["code"].asString }.toMutableSet()

    private val rooms: Set<Int> = records.getAsJsonArray("conferenceRooms").map { it.asJsonObject["id"].asInt }.toSet()

    /** The registrations for events made so far: id, conferenceRoomId, userId, createdAt. */
    val registrations = mutableListOf<JsonObject>()

    /** The codes scanned so far and the user each one signed in. */
    val signedIn = mutableMapOf<String, String>()

    private val QR_SIGN_IN_PATH = Regex("v2/users/login-qr/(.+)")
    private val CREATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    override fun ries(call: BackendStandIn.Call): BackendStandIn.Reply? {
        val code = QR_SIGN_IN_PATH.matchEntire(call.path)?.groupValues?.get(1) ?: return null
        if (call.method != "GET") return null
        val login = call.login ?: return BackendStandIn.Reply(401, BackendStandIn.error(401, "invalid_token"))
        if (!waiting.remove(code)) return BackendStandIn.Reply(400, BackendStandIn.error(400, "qr_code_not_found"))
        signedIn[code] = login
        return BackendStandIn.ok(JsonNull.INSTANCE)
    }

    override fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): BackendStandIn.Reply? {
        // The link of the user's business card (none: no link).
        if (operation == "getUserBusinessCard") return BackendStandIn.Reply(200, JsonObject().apply {
            addProperty("cardHref", records.getAsJsonObject("businessCards")[login]?.asString)
        })
        if (operation != "addRegistration") return null
        val room = params!!.asJsonObject["conferenceRoomId"].asInt
        if (room !in rooms) return BackendStandIn.Reply(404, BackendStandIn.error(404, "conference room $room not found"))
        val userId = JsonParser.parseString(File("stubs/backendstandin/records.json").readText()).asJsonObject
            .getAsJsonArray("users").map { it.asJsonObject }.first { it["login"].asString == login }
            .getAsJsonObject("spaceProfile")["id"].asInt
        val registration = registrations.firstOrNull { it["conferenceRoomId"].asInt == room && it["userId"].asInt == userId }
            ?: JsonObject().apply {
                addProperty("id", registrations.size + 1)
                addProperty("conferenceRoomId", room)
                addProperty("userId", userId)
                addProperty("createdAt", CREATED_AT.format(LocalDateTime.now(ZoneOffset.UTC)))
            }.also(registrations::add)
        return BackendStandIn.Reply(200, registration)
    }
}
