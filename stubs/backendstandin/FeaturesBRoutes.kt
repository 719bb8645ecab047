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
 * and as map coordinates, picked from the records of featuresb.json by the request's class, city and filter.
 */
class FeaturesBRoutes(recordsFile: File = File("stubs/backendstandin/featuresb.json")) : BackendStandIn.Routes {

    private val objects = JsonParser.parseString(recordsFile.readText()).asJsonObject.getAsJsonArray("objects")
        .map { it.asJsonObject }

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
