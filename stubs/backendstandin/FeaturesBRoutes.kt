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
 * STAND-IN routes of the backend for the objects screens (features-b, searchmap): the objects of a search, counted
 * and as map coordinates, picked from the records of featuresb.json by the request's class, city and filter; for the
 * Space screens the objects of a search (counted, paged, as map coordinates), an object's card, and each user's
 * search history, which holds the filters the searches sent.
 */
class FeaturesBRoutes(recordsFile: File = File("stubs/backendstandin/featuresb.json")) : BackendStandIn.Routes {

    private val records = JsonParser.parseString(recordsFile.readText()).asJsonObject
    private val objects = records.getAsJsonArray("objects").map { it.asJsonObject }
    private val spaceObjects = records.getAsJsonArray("spaceObjects").map { it.asJsonObject }
    private val searchHistory: MutableMap<String, MutableList<JsonObject>> = records.getAsJsonArray("searchHistory")
        .map { it.asJsonObject }.groupBy { it["owner"].asString }
        .mapValues { (_, searches) -> searches.map { it.deepCopy().apply { remove("owner") } }.toMutableList() }.toMutableMap()

    override fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): Reply? = when (operation) {
        "getObjectsCount" -> Reply(200, JsonPrimitive(spaceFound(body!!.asJsonObject).size))
        "getObjectsList" -> body!!.asJsonObject.let { request ->
            Reply(200, JsonArray().apply {
                spaceFound(request.getAsJsonObject("filter")).drop(request["offset"].asInt).take(request["limit"].asInt)
                    .forEach { add(it["object"]) }
            })
        }
        "getObjectsCoords" -> Reply(200, JsonArray().apply {
            spaceFound(body!!.asJsonObject).forEach { record ->
                val item = record.getAsJsonObject("object")
                val address = item.getAsJsonObject("address")
                add(JsonObject().apply {
                    add("id", item["id"])
                    add("objectId", item["id"])
                    add("price", item["price"])
                    add("objectClass", record.getAsJsonObject("filter")["objects.class"])
                    add("coordinates", JsonArray().apply { add(address["geoLat"].asFloat); add(address["geoLon"].asFloat) })
                })
            }
        })
        "getObjectCard" -> spaceObjects.map { it.getAsJsonObject("object") }
            .firstOrNull { it["id"].asLong == params!!.asJsonObject["ticketId"].asLong }
            ?.let { Reply(200, it) } ?: Reply(404, BackendStandIn.error(404, "object_not_found"))
        "addSearchHistory" -> searchHistory.getOrPut(login) { mutableListOf() }.let { history ->
            val id = (searchHistory.values.flatten().maxOfOrNull { it["id"].asLong } ?: 0L) + 1
            history += JsonObject().apply {
                addProperty("id", id)
                addProperty("createdAt", body!!.asJsonObject["createdAt"].asString)
                add("searchParams", body.asJsonObject["filter"])
            }
            Reply(200, JsonObject().apply { addProperty("searchHistoryId", id) })
        }
        "getMySearchHistory" -> Reply(200, mySearchHistory(searchHistory[login].orEmpty(), params?.asJsonObject))
        else -> null
    }

    // The Space objects whose filter fields pass the request's filter: a list holds the record's value (or one of its
    // values), a {min, max} range holds it; a field the record does not hold is not asked about.
    private fun spaceFound(filter: JsonObject): List<JsonObject> = spaceObjects.filter { record ->
        val fields = record.getAsJsonObject("filter")
        filter.entrySet().all { (field, wanted) ->
            val value = fields[field] ?: return@all true
            when {
                wanted.isJsonNull -> true
                wanted.isJsonArray -> wanted.asJsonArray.any { compare(value, it) == 0 }
                wanted.isJsonObject -> wanted.asJsonObject.let { range ->
                    (range["min"]?.takeUnless { it.isJsonNull }?.let { compare(value, it) >= 0 } ?: true) &&
                        (range["max"]?.takeUnless { it.isJsonNull }?.let { compare(value, it) <= 0 } ?: true)
                }
                else -> compare(value, wanted) == 0
            }
        }
    }

    // The user's searches, newest first, grouped by the time they were made; one of them when the params name its id.
    private fun mySearchHistory(history: List<JsonObject>, params: JsonObject?): JsonArray {
        val id = params?.get("searchHistoryId")?.takeUnless { it.isJsonNull }?.asLong
        val offset = params?.get("offset")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val limit = params?.get("limit")?.takeUnless { it.isJsonNull }?.asInt ?: history.size
        val page = history.reversed().filter { id == null || it["id"].asLong == id }.drop(offset).take(limit)
        return JsonArray().apply {
            page.groupBy { it["createdAt"].asString }.forEach { (time, searches) ->
                add(JsonObject().apply {
                    addProperty("createdAt", time)
                    add("params", JsonArray().apply { searches.forEach { add(it.deepCopy().apply { remove("createdAt") }) } })
                })
            }
        }
    }

    override fun ries(call: Call): Reply? = when ("${call.method} ${call.path}") {
        "GET v1/objects/list" -> if (call.queries["count"] == "1")
            ok(JsonObject().apply { addProperty("count", found(call.queries).size.toString()) }) else null
        "GET v1/objects/coords" -> ok(JsonArray().apply {
            found(call.queries).forEach { item ->
                add(JsonObject().apply { listOf("id", "la", "lo", "price", "class").forEach { add(it, item[it]) } })
            }
        })
        else -> null
    }

    // The objects of the request's class and city (likvid_city) that pass its filter, a list of FilterBuilder terms.
    private fun found(queries: Map<String, String>): List<JsonObject> {
        val terms = queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray }
        return objects.filter { item ->
            (queries["class"] == null || item["class"].asString == queries["class"]) &&
                (queries["likvid_city"] == null || item["city_id"].asString == queries["likvid_city"]) &&
                (terms == null || terms.all { matches(item, it) })
        }
    }

    // A term is ["AND"|"OR", ...] or [sign, field, value]; a field the record does not hold is not asked about.
    private fun matches(item: JsonObject, term: JsonElement): Boolean {
        val parts = term.asJsonArray
        val head = parts[0].asString
        if (head == "AND") return parts.drop(1).all { matches(item, it) }
        if (head == "OR") return parts.drop(1).any { matches(item, it) }
        val value = item[parts[1].asString] ?: return true
        val wanted = parts[2]
        return when (head) {
            "=" -> compare(value, wanted) == 0
            "<>" -> compare(value, wanted) != 0
            ">" -> compare(value, wanted) > 0
            ">=" -> compare(value, wanted) >= 0
            "<=" -> compare(value, wanted) <= 0
            "in" -> wanted.asJsonArray.any { compare(value, it) == 0 }
            else -> value.asString.contains(wanted.asString.trim('%'), ignoreCase = true)
        }
    }

    private fun compare(value: JsonElement, wanted: JsonElement): Int {
        val number = (value as? JsonPrimitive)?.asString?.toDoubleOrNull()
        val other = (wanted as? JsonPrimitive)?.asString?.toDoubleOrNull()
        return if (number != null && other != null) number.compareTo(other) else value.asString.compareTo(wanted.asString)
    }
}
