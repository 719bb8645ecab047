package backendstandin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

/**
 * STAND-IN routes of the features-a screens (menu, profile, phone book, ...): part of [BackendStandIn]. The phone
 * book's users and each user's favourites come from featuresa.json beside this file.
 */
object FeaturesARoutes : BackendStandIn.Routes {

    private val records: JsonObject =
        JsonParser.parseString(File("stubs/backendstandin/featuresa.json").readText()).asJsonObject

    private const val FIRED = 16

    override fun ries(call: BackendStandIn.Call): BackendStandIn.Reply? {
        return when ("${call.method} ${call.path}") {
            "GET v2/my-traffic" -> call.login?.let { myTraffic(it, call.queries["filter"].orEmpty()) }
            else -> null
        }
    }

    /**
     * The user's traffic lights of the filter's month and year, one section ("lights", "managers", "newhouses",
     * "cottage") a row; a user with none that month is not found, as the Ries API answers.
     */
    private fun myTraffic(login: String, filter: String): BackendStandIn.Reply {
        val wanted = JsonParser.parseString("[$filter]").asJsonArray[0].asJsonArray.drop(1)
            .map { it.asJsonArray }.filter { it[0].asString == "=" }.associate { it[1].asString to it[2].asInt }
        val rows = records.getAsJsonArray("myTraffic").map { it.asJsonObject }.filter {
            it["login"].asString == login && it["month"].asInt == wanted["month"] && it["year"].asInt == wanted["year"]
        }
        if (rows.isEmpty()) return BackendStandIn.Reply(400, BackendStandIn.error(400, "Users not found"))
        return BackendStandIn.ok(JsonObject().apply { rows.forEach { add(it["kind"].asString, it) } })
    }

    override fun space(operation: String, body: JsonElement?, login: String): BackendStandIn.Reply? {
        return when (operation) {
            "searchUsersForPhonebook" -> body!!.asJsonObject.let { request ->
                val options = request.getAsJsonObject("options")
                val found = users(request.getAsJsonObject("searchBy"), login)
                    .drop(options["offset"]?.asInt ?: 0).take(options["limit"]?.asInt ?: Int.MAX_VALUE)
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
            "getUsersCountForPhonebook" -> BackendStandIn.Reply(200, JsonPrimitive(users(body!!.asJsonObject, login).size))
            else -> null
        }
    }

    /** The phone book's users that pass a searchBy (or count) filter, by name, each marked as the user's favourite or not. */
    private fun users(filter: JsonObject, login: String): List<JsonObject> {
        val favorites = records.getAsJsonObject("favoriteUsers").getAsJsonArray(login)?.map { it.asLong }.orEmpty()
        fun ids(name: String) = filter.getAsJsonArray(name)?.map { it.asLong }
        return records.getAsJsonArray("phonebookUsers").map { it.asJsonObject.deepCopy() }
            .onEach { it.addProperty("isFavorite", it["id"].asLong in favorites) }
            .filter { user ->
                (filter["withFired"]?.asBoolean != false || user["options"].asInt != FIRED) &&
                    (filter["isFavorite"]?.asBoolean != true || user["isFavorite"].asBoolean) &&
                    ids("ids")?.contains(user["id"].asLong) != false &&
                    ids("cityIds")?.contains(user["localityId"].asLong) != false &&
                    filter["fastFilter"]?.asString?.let { user["fullName"].asString.contains(it, ignoreCase = true) } != false
            }
            .sortedBy { it["fullName"].asString }
    }
}
