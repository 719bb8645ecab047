package backendstandin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

/**
 * STAND-IN routes of the features-a screens (menu, profile, phone book, ...): part of [BackendStandIn]. The phone
 * book's users and each user's favourites, the shows, and the other agencies of a city with their realtors come from
 * featuresa.json beside this file. It also serves Firebase Remote
 * Config's fetch, which the Remote Config stand-in makes at each app start, and the IP-block check of the vendor's
 * metrics service ([metrics]).
 */
object FeaturesARoutes : BackendStandIn.Routes {

    private val records: JsonObject =
        JsonParser.parseString(File("stubs/backendstandin/featuresa.json").readText()).asJsonObject

    /** The objects' records (featuresb.json beside this file): the agency's objects and the new complexes, read once. */
    private val objectRecords: JsonObject by lazy {
        JsonParser.parseString(File("stubs/backendstandin/featuresb.json").readText()).asJsonObject
    }

    /** The users' Space profiles by login (records.json beside this file), read once. */
    private val spaceProfiles: Map<String, JsonObject> by lazy {
        JsonParser.parseString(File("stubs/backendstandin/records.json").readText()).asJsonObject.getAsJsonArray("users")
            .map { it.asJsonObject }.associate { it["login"].asString to it.getAsJsonObject("spaceProfile") }
    }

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

    /** The news of the Space API: the list (getNewsList), an item by id (getNews) and its read mark (markAsRead). */
    override fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): BackendStandIn.Reply? {
        val newsId = params?.asJsonObject?.get("newsId")?.asLong
        val news = records.getAsJsonArray("spaceNews").map { it.asJsonObject }.firstOrNull { it["id"].asLong == newsId }
        return when (operation) {
            "getNews" -> news?.let { item ->
                BackendStandIn.Reply(200, item.deepCopy().apply { addProperty("isRead", login in readNews[newsId].orEmpty()) })
            } ?: BackendStandIn.Reply(404, BackendStandIn.error(404, "news_not_found"))
            // The news of a tab (all, not read by the user, important) whose title or text holds the search, newest first.
            "getNewsList" -> body!!.asJsonObject.let { request ->
                val search = request["fastFilter"]?.asString.orEmpty()
                val found = records.getAsJsonArray("spaceNews").map { it.asJsonObject.deepCopy() }
                    .onEach { it.addProperty("isRead", login in readNews[it["id"].asLong].orEmpty()) }
                    .filter { item ->
                        listOf("title", "content").any { item[it].asString.contains(search, ignoreCase = true) } &&
                            when (request["tab"].asInt) { 1 -> true; 2 -> !item["isRead"].asBoolean; 3 -> item["isImportant"].asBoolean; else -> false }
                    }.sortedByDescending { it["publishedAt"].asString }.drop(request["offset"].asInt).take(request["limit"].asInt)
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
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
            // Several shows of the user ended, or cancelled, at once.
            "completeShows" -> body!!.asJsonObject.let { request ->
                val status = records.getAsJsonObject("showTabStatuses")[if (request["isCompleted"].asBoolean) "ENDED" else "CANCELED"]
                request.getAsJsonArray("ids").forEach { userShow(login, it.asLong)?.add("tabStatus", status) }
                BackendStandIn.Reply(200, JsonObject())
            }
            // Shows of the objects selected in a list finished at once: ended shows for the client of the user's ticket, or
            // with another agency's realtor (no ticket), kept as done.
            "completeQuickShows" -> body!!.asJsonObject.let { request ->
                quickFinishRequests += request.deepCopy()
                val ticket = ticket(login, request["ticketId"].asLong)
                request.getAsJsonArray("objectIds").forEach { id ->
                    val show = ticket?.let { objectShow(login, it, request, id.asLong) } ?: request.deepCopy().also { quickShows += it }
                    show.addProperty("tabStatus", records.getAsJsonObject("showTabStatuses")["ENDED"].asLong)
                    show.addProperty("isCompleted", true)
                }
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
            // A show of another agency's object: the agencies of a (space) city by name, their realtors by phone, a new
            // realtor, and the show for the client of the user's ticket, with no date unplanned.
            "getAgencies" -> body!!.asJsonObject.let { request ->
                val found = records.getAsJsonArray("agencies").map { it.asJsonObject }.filter {
                    it["cityId"].asLong == request["cityId"].asLong &&
                        it["name"].asString.contains(request["name"]?.asString.orEmpty(), ignoreCase = true)
                }.drop(request["offset"].asInt).take(request["limit"].asInt)
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
            "searchRealtors" -> body!!.asJsonObject.getAsJsonObject("params")?.let { params ->
                val found = alienRealtors(params.getAsJsonArray("cityIds").map { it.asLong }) { realtor ->
                    realtor.getAsJsonArray("phones").any { it.asString.digits() == params["phone"]?.asString.orEmpty().digits() }
                }
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
            "addRealtor" -> body!!.asJsonObject.let { request ->
                val realtors = records.getAsJsonArray("alienRealtors")
                val id = realtors.maxOf { it.asJsonObject["id"].asLong } + 1
                realtors.add(JsonObject().apply {
                    addProperty("id", id); add("fullName", request["fullName"]); add("agencyId", request["agencyId"])
                    add("phones", JsonArray().apply { add(request["phone"]) })
                })
                BackendStandIn.Reply(200, JsonObject().apply { addProperty("id", id) })
            }
            // The phone book's realtors of other agencies: by ids, cities, agencies and name, page by page, or counted.
            "searchAlienRealtors", "getAlienRealtorsCount" -> body!!.asJsonObject.let { request ->
                val params = request.getAsJsonObject("params") ?: request
                fun ids(name: String) = params.getAsJsonArray(name)?.map { it.asLong }
                val found = alienRealtors(ids("cityIds")) { realtor ->
                    ids("ids")?.contains(realtor["id"].asLong) != false && ids("agencyIds")?.contains(realtor["agencyId"].asLong) != false &&
                        params["fastFilter"]?.asString?.let { realtor["fullName"].asString.contains(it, ignoreCase = true) } != false
                }
                if (operation == "getAlienRealtorsCount") return BackendStandIn.Reply(200, JsonPrimitive(found.size))
                val options = request.getAsJsonObject("options")
                BackendStandIn.Reply(200, JsonArray().apply { found.drop(options["offset"].asInt).take(options["limit"].asInt).forEach(::add) })
            }
            // The phone book's search: the colleagues and the other agencies' realtors whose name holds the text, by name.
            "searchUsersAndAlienRealtors" -> body!!.asJsonObject.let { request ->
                val search = request["search"].asString
                val found = (users(JsonObject().apply { addProperty("fastFilter", search) }, login)
                    .onEach { it.addProperty("type", "user"); it.add("cityName", it["localityName"]) } +
                    alienRealtors(null) { it["fullName"].asString.contains(search, ignoreCase = true) }.onEach { it.addProperty("type", "agent") })
                    .sortedBy { it["fullName"].asString }.drop(request["offset"].asInt).take(request["limit"].asInt)
                BackendStandIn.Reply(200, JsonArray().apply { found.forEach(::add) })
            }
            "addUserToFavorite", "deleteUserFromFavorite" -> body!!.asJsonObject["userId"].let { id ->
                val favorites = records.getAsJsonObject("favoriteUsers").run { getAsJsonArray(login) ?: JsonArray().also { add(login, it) } }
                favorites.remove(id)
                if (operation == "addUserToFavorite") favorites.add(id)
                BackendStandIn.Reply(200, JsonObject())
            }
            "addShowForAgency" -> body!!.asJsonObject.let { request ->
                val ticket = ticket(login, request["ticketId"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "ticket_not_found"))
                val realtor = alienRealtors(null) { it["id"].asLong == request["realtorId"].asLong }.first()
                addShow(login, ticket, request, JsonObject().apply {
                    add("objectHref", request["objectUrl"])
                    add("specialist", realtor.apply { add("phone", getAsJsonArray("phones").first()) })
                })
                BackendStandIn.Reply(200, JsonObject())
            }
            // A show of one of the agency's objects (featuresb.json's objects beside this file) for the client of the user's ticket.
            "addShowForTicket" -> body!!.asJsonObject.let { request ->
                val ticket = ticket(login, request["ticketId"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "ticket_not_found"))
                objectShow(login, ticket, request, request["showTicketId"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "ticket_not_found"))
                BackendStandIn.Reply(200, JsonObject())
            }
            // Unplanned shows of the objects (featuresb.json's) selected in a list, and of the new complexes' houses (general
            // plans) picked, for the client of the user's ticket.
            "addShowsForTickets" -> body!!.asJsonObject.let { request ->
                val ticket = ticket(login, request["ticketId"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "ticket_not_found"))
                val (created, missing) = request.getAsJsonArray("ticketsIds").partition { objectShow(login, ticket, JsonObject(), it.asLong) != null }
                val missingPlans = request.getAsJsonArray("gpIds")?.filter { generalPlanShow(login, ticket, it.asLong) == null }.orEmpty()
                BackendStandIn.Reply(200, JsonObject().apply {
                    add("createdShows", JsonArray().apply { created.forEach(::add) })
                    add("notAvailableTickets", JsonArray().apply { missing.forEach(::add) })
                    add("notAvailableGeneralPlans", JsonArray().apply { missingPlans.forEach(::add) })
                    listOf("existingTicketShows", "existingGeneralPlanShows").forEach { add(it, JsonArray()) }
                })
            }
            // A client's ticket for a show without one: which objects' tickets the client has been shown already, then the
            // show moved to the client.
            "checkObjectsBeforeAddShows" -> body!!.asJsonObject.let { request ->
                val shown = clientShows(login, null, null).filter { it["ticketId"]?.asLong == request["ticketId"].asLong }
                    .flatMap { it.getAsJsonArray("shows") }.mapNotNull { it.asJsonObject.getAsJsonObject("oppositeSide")["ticketId"]?.asLong }
                val (already, available) = request.getAsJsonArray("ticketsIds").partition { it.asLong in shown }
                BackendStandIn.Reply(200, JsonObject().apply {
                    add("availableTickets", JsonArray().apply { available.forEach(::add) })
                    add("alreadyWithShowsTickets", JsonArray().apply { already.forEach(::add) })
                    add("availableGeneralPlans", request["gpIds"] ?: JsonArray())
                    listOf("notAvailableTickets", "alreadyWithShowsGeneralPlans", "notAvailableGeneralPlans").forEach { add(it, JsonArray()) }
                })
            }
            "addTicketToShow" -> body!!.asJsonObject.let { request ->
                val ticket = ticket(login, request["ticketId"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "ticket_not_found"))
                val show = userShow(login, request["showId"].asLong) ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "show_not_found"))
                records.getAsJsonArray("clientShows").forEach { it.asJsonObject.getAsJsonArray("shows").remove(show) }
                show.add("clientFullName", ticket["clientFio"])
                show.add("clientPhone", ticket["clientPhone"].asJsonArray.firstOrNull())
                clientGroup(login, ticket).getAsJsonArray("shows").add(show)
                BackendStandIn.Reply(200, JsonObject())
            }
            "createUserFeedbackTask" -> body!!.asJsonObject.let { feedback ->
                feedbackTasks += feedback.deepCopy().apply { addProperty("login", login); addProperty("id", feedbackTasks.size + 1) }
                BackendStandIn.Reply(200, JsonObject().apply { addProperty("id", feedbackTasks.size) })
            }
            else -> null
        }
    }

    /** Other agencies' realtors of the cities asked (all for null) that pass [filter], each with its agency's name and city, by name. */
    private fun alienRealtors(cityIds: List<Long>?, filter: (JsonObject) -> Boolean): List<JsonObject> =
        records.getAsJsonArray("alienRealtors").map { realtor ->
            val agency = records.getAsJsonArray("agencies").map { it.asJsonObject }.first { it["id"].asLong == realtor.asJsonObject["agencyId"].asLong }
            realtor.deepCopy().asJsonObject.apply { add("agency", agency["name"]); add("cityId", agency["cityId"]) }
        }.filter { (cityIds == null || it["cityId"].asLong in cityIds) && filter(it) }.sortedBy { it["fullName"].asString }

    private fun String.digits() = filter(Char::isDigit)

    /**
     * Adds the user's show of an object (its [oppositeSide]) for the client of [ticket]: planned when the request gives its
     * date (as the app's Gson writes a date), else unplanned, with the request's note.
     */
    private fun addShow(login: String, ticket: JsonObject, request: JsonObject, oppositeSide: JsonObject): JsonObject {
        val date = request["showDate"]?.takeIf { !it.isJsonNull }?.asString
            ?.let { DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(it) }
        val id = records.getAsJsonArray("clientShows").flatMap { it.asJsonObject.getAsJsonArray("shows") }.maxOf { it.asJsonObject["id"].asLong } + 1
        return JsonObject().apply {
            addProperty("id", id)
            add("tabStatus", records.getAsJsonObject("showTabStatuses")[if (date == null) "UNPLANNED" else "PLANNED"])
            date?.let { addProperty("showDate", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it)) }
            add("clientFullName", ticket["clientFio"])
            add("clientPhone", ticket["clientPhone"].asJsonArray.firstOrNull())
            add("note", request["note"])
            add("oppositeSide", oppositeSide)
            clientGroup(login, ticket).getAsJsonArray("shows").add(this)
        }
    }

    /** Adds the user's show of the agency's object [objectId] (featuresb.json's) for the client of [ticket]; null if no such object. */
    private fun objectShow(login: String, ticket: JsonObject, request: JsonObject, objectId: Long): JsonObject? {
        val item = objectRecords.getAsJsonArray("spaceObjects")
            .map { it.asJsonObject.getAsJsonObject("object") }.firstOrNull { it["id"].asLong == objectId } ?: return null
        // The client's side reads the object's address whole, the ticket's shows as a line.
        return addShow(login, ticket, request, JsonObject().apply {
            add("ticketId", item["id"]); add("ticketType", item["ticketType"]); add("ticketStatus", item["status"])
            add("objectAddress", item["address"]); add("specialist", item["responsible"])
        }).apply { addProperty("objectAddress", item.getAsJsonObject("address").let { "${it["streetName"].asString}, ${it["house"].asString}" }) }
    }

    /** Adds the user's unplanned show of a new complex's house [planId] (featuresb.json's complexes) for the client of [ticket]; null if no such house. */
    private fun generalPlanShow(login: String, ticket: JsonObject, planId: Long): JsonObject? {
        val complex = objectRecords.getAsJsonArray("housingComplexes")
            .map { it.asJsonObject.getAsJsonObject("complex") }
            .firstOrNull { complex -> complex.getAsJsonArray("generalPlans")?.any { it.asJsonObject["id"].asLong == planId } == true } ?: return null
        return addShow(login, ticket, JsonObject(), JsonObject().apply {
            addProperty("generalPlanId", planId); add("housingComplexId", complex["id"]); add("housingComplexName", complex["name"])
            add("specialist", specialistOf(login))
        })
    }

    /** The user as a show's specialist: records.json's Space profile (id, name). */
    private fun specialistOf(login: String): JsonObject = spaceProfiles.getValue(login)
        .let { profile -> JsonObject().apply { add("id", profile["id"]); add("fullName", profile["fullName"]) } }

    /** The user's shows of the client of [ticket] (a ticket of tickets.json), a new group if it has none yet. */
    private fun clientGroup(login: String, ticket: JsonObject): JsonObject =
        records.getAsJsonArray("clientShows").map { it.asJsonObject }
            .firstOrNull { it["login"].asString == login && it["ticketId"]?.asLong == ticket["id"].asLong }
            ?: JsonObject().apply {
                addProperty("login", login); add("ticketId", ticket["id"]); add("ticketType", ticket["type"]); add("shows", JsonArray())
                // The ticket's realtor, the user, as an object's shows name the buyer's side.
                add("specialist", specialistOf(login))
                records.getAsJsonArray("clientShows").add(this)
            }

    /** The user's ticket of that id, as the tickets' records hold it (tickets.json beside this file). */
    private fun ticket(login: String, id: Long): JsonObject? =
        ticketRecords.firstOrNull { it["owner"].asString == login && it["id"].asLong == id }

    /** The tickets' records (tickets.json beside this file), read once. */
    private val ticketRecords: List<JsonObject> by lazy {
        JsonParser.parseString(File("stubs/backendstandin/tickets.json").readText()).asJsonObject.getAsJsonArray("tickets")
            .map { it.asJsonObject }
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
            group["ticketId"]?.asLong == ticketId -> show
            show.getAsJsonObject("oppositeSide")["ticketId"]?.asLong == ticketId -> show.deepCopy().apply {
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

    /** The quick shows finished with another agency's realtor, as their requests. */
    private val quickShows = mutableListOf<JsonObject>()

    /** Every completeQuickShows request as received, the latest last: what a quick finish sent, for a test to check. */
    val quickFinishRequests: MutableList<JsonObject> = CopyOnWriteArrayList()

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
