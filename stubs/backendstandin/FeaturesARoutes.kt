package backendstandin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

/**
 * STAND-IN routes of the features-a screens (menu, profile, phone book, ...): part of [BackendStandIn]. The phone
 * book's users and each user's favourites come from featuresa.json beside this file. It also serves Firebase Remote
 * Config's fetch, which the Remote Config stand-in makes at each app start.
 */
object FeaturesARoutes : BackendStandIn.Routes {

    private val records: JsonObject =
        JsonParser.parseString(File("stubs/backendstandin/featuresa.json").readText()).asJsonObject

    private const val FIRED = 16

    /** The Remote Config parameters published, key to value (featuresa.json's "remoteConfig"); a test may set one. */
    val remoteConfig: JsonObject = records.getAsJsonObject("remoteConfig")

    /** Remote Config's fetch: the published parameters, as the service's {"entries": ...} answer. */
    fun remoteConfig() = BackendStandIn.Reply(200, JsonObject().apply { add("entries", remoteConfig.deepCopy()) })

    override fun ries(call: BackendStandIn.Call): BackendStandIn.Reply? {
        return when ("${call.method} ${call.path}") {
            "GET v2/my-traffic" -> call.login?.let { myTraffic(it, call.queries["filter"].orEmpty()) }
            "GET v1/contract_requests/lawyer-queue" -> call.login?.let { lawyerQueue(it, call.queries) }
            else -> null
        }
    }

    /**
     * The city's deals waiting for a lawyer, oldest first: with my=1 only the user's own (as the seller's or the
     * buyer's realtor), with search only those whose address or realtors match it; limit and offset page them.
     */
    private fun lawyerQueue(login: String, queries: Map<String, String>): BackendStandIn.Reply {
        val search = queries["search"].orEmpty()
        val staff = listOf("sellStaff", "buyStaff")
        val found = records.getAsJsonArray("lawyerQueue").map { it.asJsonObject }.filter { deal ->
            deal["cityId"].asString == queries["city_id"] &&
                (queries["my"] != "1" || staff.any { deal.getAsJsonObject(it)?.get("login")?.asString == login }) &&
                (search.isEmpty() || (staff.map { deal.getAsJsonObject(it)?.get("fio")?.asString.orEmpty() } +
                    deal.getAsJsonObject("object")["street"].asString).any { it.contains(search, ignoreCase = true) })
        }.sortedBy { it["urist_ready_date"].asString }
            .drop(queries["offset"]?.toInt() ?: 0).take(queries["limit"]?.toInt() ?: Int.MAX_VALUE)
        return BackendStandIn.ok(JsonArray().apply { found.forEach(::add) })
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

    /** The by-id operations: a news item of the Space API (getNews) and its read mark (markAsRead). */
    override fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): BackendStandIn.Reply? {
        val newsId = params?.asJsonObject?.get("newsId")?.asLong
        val news = records.getAsJsonArray("spaceNews").map { it.asJsonObject }.firstOrNull { it["id"].asLong == newsId }
        return when (operation) {
            "getNews" -> news?.let { item ->
                BackendStandIn.Reply(200, item.deepCopy().apply { addProperty("isRead", login in readNews[newsId].orEmpty()) })
            } ?: BackendStandIn.Reply(404, BackendStandIn.error(404, "news_not_found"))
            "markAsRead" -> news?.let {
                readNews.getOrPut(newsId!!) { mutableSetOf() } += login
                BackendStandIn.Reply(200, JsonObject())
            } ?: BackendStandIn.Reply(404, BackendStandIn.error(404, "news_not_found"))
            else -> space(operation, body, login)
        }
    }

    /** The users that have read each news item, by its id. */
    private val readNews = mutableMapOf<Long, MutableSet<String>>()

    override fun space(operation: String, body: JsonElement?, login: String): BackendStandIn.Reply? {
        return when (operation) {
            "searchUsersForPhonebook" -> body!!.asJsonObject.let { request ->
                val options = request.getAsJsonObject("options")
                val found = users(request.getAsJsonObject("searchBy"), login)
                    .drop(options["offset"]?.asInt ?: 0).take(options["limit"]?.asInt ?: Int.MAX_VALUE)
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
            "getUsersCountForPhonebook" -> BackendStandIn.Reply(200, JsonPrimitive(users(body!!.asJsonObject, login).size))
            "getShowsByClients" -> body!!.asJsonObject.let { request ->
                val pagination = request.getAsJsonObject("pagination")
                val found = clientShows(login, request.array("tabStatuses"), request.array("showIds"))
                    .filter { group -> group.getAsJsonArray("shows").any {
                        it.asJsonObject["clientFullName"]?.asString.orEmpty()
                            .contains(pagination["query"]?.asString.orEmpty(), ignoreCase = true) } }
                    .drop(pagination["offset"]?.asInt ?: 0).take(pagination["limit"]?.asInt ?: Int.MAX_VALUE)
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
            "getGroupedShowsCount" -> BackendStandIn.Reply(200, JsonArray().apply {
                clientShows(login, null, null).flatMap { it.getAsJsonArray("shows") }
                    .groupingBy { it.asJsonObject["tabStatus"].asLong }.eachCount()
                    .forEach { (status, count) -> add(JsonObject().apply { addProperty("statusId", status); addProperty("count", count) }) }
            })
            "getShowCancelReasons" -> BackendStandIn.Reply(200, records.getAsJsonArray("showCancelReasons"))
            "cancelShow" -> body!!.asJsonObject.let { request ->
                val show = userShow(login, request["id"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "show_not_found"))
                show.addProperty("tabStatus", records.getAsJsonObject("showTabStatuses")["CANCELED"].asLong)
                show.add("cancelReason", request["cancelReason"])
                BackendStandIn.Reply(200, JsonObject())
            }
            "getShowValuationExplains" -> BackendStandIn.Reply(200, records.getAsJsonArray("showValuationExplains"))
            "completeShow" -> body!!.asJsonObject.let { request ->
                val show = userShow(login, request["id"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "show_not_found"))
                show.addProperty("tabStatus", records.getAsJsonObject("showTabStatuses")["ENDED"].asLong)
                show.addProperty("isCompleted", true)
                listOf("valuation", "valuationExplain", "isReady", "comment").forEach { show.add(it, request[it]) }
                BackendStandIn.Reply(200, JsonObject())
            }
            "getStories" -> BackendStandIn.Reply(200, JsonArray().apply {
                records.getAsJsonArray("stories").forEach { story ->
                    add(story.deepCopy().asJsonObject.apply { addProperty("isViwed", login in viewedStories[this["id"].asLong].orEmpty()) })
                }
            })
            "writeView" -> body!!.asJsonObject["entityId"].asLong.let { id ->
                viewedStories.getOrPut(id) { mutableSetOf() } += login
                BackendStandIn.Reply(200, JsonObject())
            }
            "createUserFeedbackTask" -> body!!.asJsonObject.let { feedback ->
                feedbackTasks += feedback.deepCopy().apply { addProperty("login", login); addProperty("id", feedbackTasks.size + 1) }
                BackendStandIn.Reply(200, JsonObject().apply { addProperty("id", feedbackTasks.size) })
            }
            else -> null
        }
    }

    /** The user's show of that id, as held. */
    private fun userShow(login: String, id: Long): JsonObject? =
        records.getAsJsonArray("clientShows").map { it.asJsonObject }.filter { it["login"].asString == login }
            .flatMap { it.getAsJsonArray("shows") }.map { it.asJsonObject }.firstOrNull { it["id"].asLong == id }

    private fun JsonObject.array(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray

    /** The users that have viewed each story, by its id. */
    private val viewedStories = mutableMapOf<Long, MutableSet<String>>()

    /** The feedback that users have sent, each a task of the support desk. */
    private val feedbackTasks = mutableListOf<JsonObject>()

    /**
     * The user's shows grouped by the client's ticket, each group keeping only the shows of the asked tab statuses
     * (names or ids of the Space API's ShowsTabStatus) and ids; groups left with no show are dropped.
     */
    private fun clientShows(login: String, statuses: JsonArray?, showIds: JsonArray?): List<JsonObject> {
        val statusIds = records.getAsJsonObject("showTabStatuses")
        val wanted = statuses?.map { if (it.asJsonPrimitive.isNumber) it.asLong else statusIds[it.asString].asLong }
        val ids = showIds?.map { it.asLong }
        return records.getAsJsonArray("clientShows").map { it.asJsonObject }.filter { it["login"].asString == login }
            .map { group -> group.deepCopy().apply {
                val shows = getAsJsonArray("shows").filter { show -> show.asJsonObject.let {
                    wanted?.contains(it["tabStatus"].asLong) != false && ids?.contains(it["id"].asLong) != false } }
                add("shows", JsonArray().apply { shows.forEach(::add) })
            } }
            .filter { it.getAsJsonArray("shows").size() > 0 }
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
