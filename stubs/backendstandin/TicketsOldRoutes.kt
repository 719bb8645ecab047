package backendstandin

import backendstandin.BackendStandIn.Call
import backendstandin.BackendStandIn.Companion.ok
import backendstandin.BackendStandIn.Reply
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

/**
 * STAND-IN routes of the backend for the old tickets screens (a city that is not a space city): the
 * Ries REST ticket list and its counts. Tickets are held in memory, the records of ticketsold.json to
 * begin with; the list answers those that pass the request's filter, a page at a time.
 */
class TicketsOldRoutes(
    recordsFile: File = File("stubs/backendstandin/ticketsold.json"),
    usersFile: File = File("stubs/backendstandin/records.json")
) : BackendStandIn.Routes {

    private val tickets: MutableList<JsonObject> = JsonParser.parseString(recordsFile.readText()).asJsonObject
        .getAsJsonArray("tickets").map { it.asJsonObject }.toMutableList()
    private val users = JsonParser.parseString(usersFile.readText()).asJsonObject.getAsJsonArray("users")
        .map { it.asJsonObject }

    override fun ries(call: Call): Reply? {
        val login = call.login ?: return null
        return when ("${call.method} ${call.path}") {
            "GET v1/tickets/count-my-tickets" -> ok(count(staffId(login)))
            "GET v1/tickets/list" -> ok(list(call.queries))
            else -> DOCUMENTS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }
                ?.let { ticket(it.groupValues[1].toLong()) }?.let { ok(documents(it)) }
        }
    }

    private fun staffId(login: String): Long =
        users.first { it["login"].asString == login }.getAsJsonObject("profile")["id"].asLong

    private fun list(queries: Map<String, String>): JsonArray {
        val filter = queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
        val offset = queries["offset"]?.toIntOrNull() ?: 0
        val limit = queries["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        return JsonArray().apply {
            tickets.filter { filter == null || matches(it, filter) }.drop(offset).take(limit).forEach { add(it) }
        }
    }

    private fun ticket(id: Long): JsonObject? = tickets.firstOrNull { it["id"].asLong == id }

    /** A ticket's documents: those it holds are loaded, the types it still needs are wanted. */
    private fun documents(ticket: JsonObject): JsonObject {
        val loaded = ticket.getAsJsonArray("documents") ?: JsonArray()
        val needed = ticket.getAsJsonArray("need_documents") ?: JsonArray()
        return JsonObject().apply {
            addProperty("loaded_count", loaded.size())
            addProperty("need_count", needed.size())
            add("loaded_documents", loaded)
            add("need_documents", needed)
        }
    }

    /** The user's tickets counted by status, for all of them and for each kind (type ids as the app groups them). */
    private fun count(staffId: Long): JsonObject {
        val own = tickets.filter { it["staff_id"].asLong == staffId }
        return JsonObject().apply {
            KINDS.forEach { (kind, typeIds) ->
                val ofKind = own.filter { typeIds == null || it["type_id"].asString in typeIds }
                add(kind, JsonObject().apply {
                    STATUSES.forEach { (key, status) ->
                        addProperty(key, ofKind.count { ticket ->
                            if (status == "delayed") ticket["is_delayed"].asBoolean
                            else ticket["status"].asString == status && !ticket["is_delayed"].asBoolean
                        }.toString())
                    }
                })
            }
        }
    }

    /** The filter language of FilterBuilder: ["AND"|"OR", ...] or [sign, field, value]; any_search looks in all text. */
    private fun matches(record: JsonObject, filter: JsonElement): Boolean {
        val items = filter.asJsonArray
        return when (val head = items[0].asString) {
            "AND" -> items.drop(1).all { matches(record, it) }
            "OR" -> items.drop(1).any { matches(record, it) }
            else -> {
                val wanted = items[2]
                if (items[1].asString == "any_search") return record.toString().contains(wanted.asString, ignoreCase = true)
                val value = record[items[1].asString] ?: return false
                when (head) {
                    "=" -> same(value, wanted)
                    "<>" -> !same(value, wanted)
                    ">" -> value.asString > wanted.asString
                    "in" -> wanted.asJsonArray.any { same(value, it) }
                    else -> false
                }
            }
        }
    }

    private fun same(value: JsonElement, wanted: JsonElement): Boolean =
        if (value is JsonPrimitive && wanted is JsonPrimitive && value.isNumber && wanted.isNumber)
            value.asDouble == wanted.asDouble
        else value.asString == wanted.asString

    companion object {
        private val DOCUMENTS_PATH = Regex("v1/documents/(\\d+)/ticket")
        private val KINDS = listOf(
            "all" to null,
            "sale" to listOf("2", "10", "15", "145"),
            "buy" to listOf("3", "11", "14", "7", "146"),
            "rent" to listOf("5", "12", "16"),
            "lease" to listOf("4", "13", "17"),
            "mortgage" to listOf("6")
        )
        private val STATUSES = listOf(
            "open" to "open", "delayed" to "delayed", "deposit" to "deposit",
            "closed" to "closed", "success_closed" to "successfully_closed", "cancelled" to "canceled"
        )
    }
}
