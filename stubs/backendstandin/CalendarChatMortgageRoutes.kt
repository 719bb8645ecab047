package backendstandin

import backendstandin.BackendStandIn.Call
import backendstandin.BackendStandIn.Companion.error
import backendstandin.BackendStandIn.Companion.ok
import backendstandin.BackendStandIn.Reply
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID

/**
 * STAND-IN routes of the calendar's screens (part cal-chat-mortgage-ui) for [BackendStandIn]: the signed-in user's
 * Zimbra events (list with search, day filter and paging; one event; create, edit and delete), held in memory, the
 * events of calendarchatmortgage.json to begin with.
 */
class CalendarChatMortgageRoutes(
    recordsFile: File = File("stubs/backendstandin/calendarchatmortgage.json")
) : BackendStandIn.Routes {

    private val events: MutableList<JsonObject> = JsonParser.parseString(recordsFile.readText()).asJsonObject
        .getAsJsonArray("calendarEvents").map { it.asJsonObject }.toMutableList()

    override fun ries(call: Call): Reply? {
        val login = call.login ?: return null
        val uid = EVENT_PATH.matchEntire(call.path)?.groupValues?.get(2)
        return synchronized(events) {
            when {
                call.method == "GET" && call.path == "v1/zimbra/list" -> ok(list(login, call.queries))
                call.method == "POST" && call.path == "v1/zimbra/create/appointment" -> {
                    events += appointment(login, "mass_event", JsonParser.parseString(call.body).asJsonObject)
                    ok(JsonNull.INSTANCE)
                }
                uid != null && call.method != "POST" -> {
                    val event = events.firstOrNull { it["owner"].asString == login && it["zUid"].asString == uid }
                        ?: return Reply(404, error(404, "event_not_found"))
                    when (call.method) {
                        "GET" -> ok(event.deepCopy().apply { remove("owner") })
                        "DELETE" -> ok(JsonNull.INSTANCE).also { events.remove(event) }
                        "PATCH", "PUT" -> ok(JsonNull.INSTANCE).also { edit(event, JsonParser.parseString(call.body).asJsonObject) }
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    // The user's events by start time; "content" searches the header and description, start_date..end_date
    // (yyyy-MM-dd) keeps the events starting on those days, zOffset/zLimit page the rest.
    private fun list(login: String, queries: Map<String, String>): JsonArray {
        val content = queries["content"]
        val from = queries["start_date"]
        val to = queries["end_date"]
        return JsonArray().apply {
            events.asSequence()
                .filter { it["owner"].asString == login }
                .filter { event ->
                    content == null || listOf("header", "description").any {
                        event[it]?.takeIf { value -> !value.isJsonNull }?.asString?.contains(content, ignoreCase = true) == true
                    }
                }
                .filter { event ->
                    val day = event["start"].asString.take(10)
                    (from == null || day >= from) && (to == null || day <= to)
                }
                .sortedBy { it["start"].asString }
                .drop(queries["zOffset"]?.toIntOrNull() ?: 0)
                .take(queries["zLimit"]?.toIntOrNull() ?: Int.MAX_VALUE)
                .forEach { add(it.deepCopy().apply { remove("owner") }) }
        }
    }

    private fun appointment(login: String, type: String, request: JsonObject) = JsonObject().apply {
        addProperty("owner", login)
        addProperty("zUid", UUID.randomUUID().toString())
        addProperty("isAllDay", false)
        addProperty("isOrg", true)
        addProperty("entityType", type)
        add("guests", JsonArray())
        edit(this, request)
    }

    // Takes what the request names: the times (ISO in UTC) and the texts.
    private fun edit(event: JsonObject, request: JsonObject) {
        request["start_date"]?.asString?.let { event.addProperty("start", time(it)) }
        request["end_date"]?.asString?.let { event.addProperty("end", time(it)) }
        request["header"]?.let { event.add("header", it) }
        request["content"]?.let { event.add("description", it) }
        request["location"]?.let { event.add("location", it) }
    }

    private fun time(iso: String): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = UTC }
        .format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = UTC }.parse(iso))

    companion object {
        private val UTC = TimeZone.getTimeZone("UTC")
        private val EVENT_PATH = Regex("v1/(crm/activity|zimbra/appointment)/([^/]+)")
    }
}
