package backendstandin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * STAND-IN routes of the backend for the old screens (features-old, a user whose city is not a space city), part of
 * [BackendStandIn], from featuresold.json beside this file: the shows of the signed-in agent by client
 * (GET v1/communicative/by-client/{buy|sell}/{new|old|all}), each with its owner's login, side and status, filtered,
 * searched and paged as the request asks; the news (GET v1/news/news_list), newest first, with the marks of the news a
 * user has not read yet, which DELETE v1/news_users/{id} removes; a news item's comments (GET v1/news/{id}/comments).
 */
class FeaturesOldRoutes(
    recordsFile: File = File("stubs/backendstandin/featuresold.json"),
    usersFile: File = File("stubs/backendstandin/records.json")
) : BackendStandIn.Routes {

    private val records = JsonParser.parseString(recordsFile.readText()).asJsonObject
    private val shows = records.getAsJsonArray("shows").map { it.asJsonObject }
    private val news = records.getAsJsonArray("news").map { it.asJsonObject }
    private val userIds = JsonParser.parseString(usersFile.readText()).asJsonObject.getAsJsonArray("users")
        .associate { it.asJsonObject["login"].asString to it.asJsonObject.getAsJsonObject("profile")["id"].asString }

    override fun ries(call: BackendStandIn.Call): BackendStandIn.Reply? {
        if (call.method == "GET" && call.path == "v1/news/news_list") return newsList(call)
        COMMENTS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
            val item = news.firstOrNull { it["id"].asString == match.groupValues[1] } ?: return null
            val limit = call.queries["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
            return BackendStandIn.ok(JsonArray().apply { item.getAsJsonArray("commentsList").take(limit).forEach { add(it) } })
        }
        if (call.method == "DELETE" && call.path.startsWith("v1/news_users/")) {
            val id = call.path.removePrefix("v1/news_users/")
            news.map { it.getAsJsonArray("newsUsers") }.forEach { marks ->
                marks.filter { it.asJsonObject["id"].asString == id }.forEach { marks.remove(it) }
            }
            return BackendStandIn.ok(JsonObject())
        }
        if (call.method != "GET") return null
        val (option, status) = SHOWS_PATH.matchEntire(call.path)?.destructured ?: return null
        val filter = call.queries["filter"]?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
        val found = shows.filter {
            it["login"].asString == call.login && it["option"].asString == option &&
                (status == "all" || it["status"].asString == status) && (filter == null || matches(it["shows"], filter))
        }
        val offset = call.queries["offset"]?.toIntOrNull() ?: 0
        val limit = call.queries["limit"]?.toIntOrNull() ?: found.size
        return BackendStandIn.ok(JsonArray().apply { found.drop(offset).take(limit).forEach { add(it["shows"]) } })
    }

    // Each news with only the signed-in user's unread marks; notread=1 keeps the news that have one.
    private fun newsList(call: BackendStandIn.Call): BackendStandIn.Reply {
        val userId = userIds[call.login]
        val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
        val found = news.map { item ->
            item.deepCopy().apply {
                add("newsUsers", JsonArray().apply {
                    item.getAsJsonArray("newsUsers").filter { it.asJsonObject["user_id"].asString == userId }.forEach { add(it) }
                })
            }
        }.filter { (call.queries["notread"] != "1" || it.getAsJsonArray("newsUsers").size() > 0) && (filter == null || matches(it, filter)) }
            .sortedByDescending { it["id"].asLong }
        val offset = call.queries["offset"]?.toIntOrNull() ?: 0
        val limit = call.queries["limit"]?.toIntOrNull() ?: found.size
        return BackendStandIn.ok(JsonArray().apply { found.drop(offset).take(limit).forEach { add(it) } })
    }

    /** ["AND"|"OR", ...] or ["=", field, value]: a field equals when any value under that name does; any_search looks in every text. */
    private fun matches(record: JsonElement, filter: JsonElement): Boolean {
        val items = filter.asJsonArray
        return when (items[0].asString) {
            "AND" -> items.drop(1).all { matches(record, it) }
            "OR" -> items.drop(1).any { matches(record, it) }
            "like" -> values(record, items[1].asString).any { it.contains(items[2].asString.trim('%'), ignoreCase = true) }
            "=" -> if (items[1].asString == "any_search") values(record, null).any { it.contains(items[2].asString, ignoreCase = true) }
                else values(record, items[1].asString).any { it == items[2].asString }
            else -> false
        }
    }

    // The texts under [field] anywhere in [element]; every text when [field] is null.
    private fun values(element: JsonElement, field: String?): List<String> = when {
        element is JsonObject -> element.entrySet().flatMap { (key, value) ->
            if (field != null && key == field && value.isJsonPrimitive) listOf(value.asString)
            else values(value, field)
        }
        element is JsonArray -> element.flatMap { values(it, field) }
        element.isJsonPrimitive && field == null -> listOf(element.asString)
        else -> emptyList()
    }

    private companion object {
        val SHOWS_PATH = Regex("v1/communicative/by-client/(buy|sell)/(new|old|all)")
        val COMMENTS_PATH = Regex("v1/news/(\\d+)/comments")
    }
}
