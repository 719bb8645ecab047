package backendstandin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File

/**
 * STAND-IN routes of the features-a screens (menu, profile, phone book, ...): part of [BackendStandIn]. The phone
 * book's users and each user's favourites come from featuresa.json beside this file. It also serves Firebase Remote
 * Config's fetch, which the Remote Config stand-in makes at each app start, and the IP-block check of the vendor's
 * metrics service ([metrics]).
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
            else -> when {
                call.method != "GET" || call.login == null -> null
                call.path.startsWith("v2/traffic/") -> traffic(call.path.removePrefix("v2/traffic/"), call.queries)
                call.path.startsWith("v2/my-traffic-salary/") ->
                    trafficSalary(call.login, call.path.removePrefix("v2/my-traffic-salary/"), call.queries["filter"].orEmpty())
                else -> null
            }
        }
    }

    /** The hosts that the vendor's metrics service holds blocked; a test may block one. */
    val blockedHosts = mutableSetOf<String>()

    /** The vendor's metrics service's IP-block check of the calling [host] (info/) and its unblocking (mobileapp/). */
    fun metrics(path: String, host: String): BackendStandIn.Reply? = when (path) {
        "info/" -> BackendStandIn.ok(JsonObject().apply { addProperty("host", host); addProperty("is_blocked", host in blockedHosts) })
        "mobileapp/" -> BackendStandIn.ok(JsonNull.INSTANCE).also { blockedHosts -= host }
        else -> null
    }

    /** A Ries API filter, its conditions (one or several, or one "AND") all asked. */
    private fun riesFilter(filter: String) = JsonParser.parseString("[\"AND\", $filter]")

    /**
     * The traffic lights of one type ("lights", "managers", "newhouses", "cottage") that pass the filter (month, year,
     * realtor, department, beginners) and the manager asked, best place first; limit and offset page them.
     */
    private fun traffic(type: String, queries: Map<String, String>): BackendStandIn.Reply {
        val filter = riesFilter(queries["filter"].orEmpty())
        val found = records.getAsJsonArray("traffic").map { it.asJsonObject }.filter { row ->
            row["kind"].asString == type && BackendStandIn.matches(row, filter) &&
                queries["manager_id"].let { it == null || it == row["manager_id"]?.asString }
        }.sortedBy { it["place"].asInt }
            .drop(queries["offset"]?.toInt() ?: 0).take(queries["limit"]?.toInt() ?: Int.MAX_VALUE)
        return BackendStandIn.ok(JsonArray().apply { found.forEach(::add) })
    }

    /**
     * The user's rewards of one type in the twelve months up to the filter's month, as "month"; the months marked are
     * the period whose total, average and count of months it gives.
     */
    private fun trafficSalary(login: String, type: String, filter: String): BackendStandIn.Reply {
        val asked = JsonParser.parseString("[$filter]").asJsonArray.map { it.asJsonArray }
            .associate { it[1].asString to it[2].asInt }.let { it["year"]!! * 12 + it["month"]!! }
        val months = records.getAsJsonArray("trafficSalary").map { it.asJsonObject }.filter {
            it["login"].asString == login && it["kind"].asString == type &&
                (it["year"].asInt * 12 + it["month"].asInt) in asked - 11..asked
        }
        val marked = months.filter { it["mark"].asString == "1" }
        return BackendStandIn.ok(JsonObject().apply {
            add("month", JsonArray().apply { months.forEach(::add) })
            listOf("salary" to "", "salary_with_coef" to "_with_coef").forEach { (field, suffix) ->
                val total = marked.sumOf { it[field].asDouble }
                addProperty("total$suffix", total.toString())
                addProperty("average$suffix", (if (marked.isEmpty()) 0.0 else total / marked.size).toString())
            }
            addProperty("month_count", marked.size)
        })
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
        val rows = records.getAsJsonArray("traffic").map { it.asJsonObject }.filter { row ->
            row["login"]?.asString == login && BackendStandIn.matches(row, riesFilter(filter))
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
            "getGroupedShowsCount" -> BackendStandIn.Reply(200, counts(clientShows(login, null, null).flatMap { it.getAsJsonArray("shows") }))
            "getShowListByObject" -> body!!.asJsonObject.let { request ->
                val pagination = request.getAsJsonObject("pagination")
                val wanted = statusIds(request.array("tabStatuses"))
                val found = ticketShows(request["ticketId"].asLong).filter { wanted?.contains(it.asJsonObject["tabStatus"].asLong) != false }
                    .drop(pagination["offset"]?.asInt ?: 0).take(pagination["limit"]?.asInt ?: Int.MAX_VALUE)
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
            "getShowsByObjectCount" -> BackendStandIn.Reply(200, counts(ticketShows(body!!.asJsonObject["ticketId"].asLong)))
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

    /**
     * The shows of a ticket, whoever asks: a client's own, or those of a seller's object, each seen from the client's side
     * (the client's ticket and realtor as its opposite side).
     */
    private fun ticketShows(ticketId: Long): List<JsonElement> = records.getAsJsonArray("clientShows").map { it.asJsonObject }
        .flatMap { group -> group.getAsJsonArray("shows").map { it.asJsonObject }.mapNotNull { show -> when {
            group["ticketId"].asLong == ticketId -> show
            show.getAsJsonObject("oppositeSide")["ticketId"].asLong == ticketId -> show.deepCopy().apply {
                add("oppositeSide", JsonObject().apply {
                    listOf("ticketId", "ticketType", "specialist").forEach { add(it, group[it]) }
                    add("clientFullName", show["clientFullName"])
                })
            }
            else -> null
        } } }

    /** How many of the shows each tab status holds, as {statusId, count}. */
    private fun counts(shows: List<JsonElement>) = JsonArray().apply {
        shows.groupingBy { it.asJsonObject["tabStatus"].asLong }.eachCount()
            .forEach { (status, count) -> add(JsonObject().apply { addProperty("statusId", status); addProperty("count", count) }) }
    }

    /** The ids of tab statuses given by name or id (the Space API's ShowsTabStatus); null for none asked. */
    private fun statusIds(statuses: JsonArray?): List<Long>? = statuses?.map {
        if (it.asJsonPrimitive.isNumber) it.asLong else records.getAsJsonObject("showTabStatuses")[it.asString].asLong
    }

    /** The users that have viewed each story, by its id. */
    private val viewedStories = mutableMapOf<Long, MutableSet<String>>()

    /** The feedback that users have sent, each a task of the support desk. */
    private val feedbackTasks = mutableListOf<JsonObject>()

    /**
     * The user's shows grouped by the client's ticket, each group keeping only the shows of the asked tab statuses
     * (names or ids of the Space API's ShowsTabStatus) and ids; groups left with no show are dropped.
     */
    private fun clientShows(login: String, statuses: JsonArray?, showIds: JsonArray?): List<JsonObject> {
        val wanted = statusIds(statuses)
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
