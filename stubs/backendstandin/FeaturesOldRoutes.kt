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
 * searched and paged as the request asks, and counted by ticket or object
 * (GET v1/communicative/{id}/{ticket|object}/count); a show's event closed with its mark
 * (PUT v1/communicative/{eventInfoId}/updateinfo); the news (GET v1/news/news_list), newest first, with the marks of the
 * news a user has not read yet, which DELETE v1/news_users/{id} removes; a news item's comments
 * (GET v1/news/{id}/comments); an object's adverts in the asked statuses (GET v1/uplexr/activity/{objectId}), those
 * submitted to sites (POST, the same path), the sites (GET v1/uplexr/uploads/{objectId}/list), a city's auction bets
 * (GET v1/uplexr/auction-city-settings/{cityId}) and its advert settings (GET v1/uplexr/settings/{objectId}), which
 * PUT v1/uplexr/{ban_uploads|is_in_hidden_base}/{objectId} change; the new-house flats that pass the filter, paged
 * (GET v2/newhouses/flats-na, the flats of a compilation by their ids) and the houses asked (GET v2/newhouses/houses-list,
 * a flat's house); the catalogues that the old filter's general search looks in, filtered and paged: streets
 * (GET v1/catalogs/streets/list) and the new complexes (GET v2/catalogs/newcomplex/list); the new complexes of
 * objects.json that pass the filter, paged (GET v2/newcomplexes/list, where a show of a new house is made), and a
 * complex's photos counted by type (GET v2/newcomplexes/{id}/photo-type-count, its media); how many
 * photos or layouts an old object holds in featuresb.json or was sent, or how many (GET v1/objects/{photos|layouts}, its editing), and
 * how many layouts of each class the base holds for it (GET v1/objects/{id}/count-ready-layouts, the layout picker); the
 * other agencies of a city found by name (GET v1/other_agencies/list-other-agencies); a user's balance (GET v1/payments/bills); the phone book's other agencies'
 * realtors (GET v2/over-agencies/list) and agencies (GET v2/agencies/list) that pass the filter, or how many; a ticket's new shows of objects,
 * new houses or other agencies' objects, or an object's new shows for other agencies' buyers (POST v1/communicative/create),
 * with the ticket's client from ticketsold.json,
 * the objects' addresses from featuresb.json and the new houses' complexes from objects.json, once
 * POST v1/communicative/check-doubles has told which of the objects the ticket already has a show of (doubles) and which
 * are no longer active in featuresb.json (invalid); and, of the Space API, where the half-old general search looks: an
 * office's address components (getDefaultComponents), the developers (getDevelopers), the offices' housing complexes
 * (getHousingComplexes) and their general plans (getGeneralPlans), found by name; and the streets of the address
 * components asked (getStreetsWithObjects), where the new general search and address filter look, found by name.
 */
class FeaturesOldRoutes(
    recordsFile: File = File("stubs/backendstandin/featuresold.json"),
    usersFile: File = File("stubs/backendstandin/records.json"),
    ticketsFile: File = File("stubs/backendstandin/ticketsold.json"),
    objectsFile: File = File("stubs/backendstandin/featuresb.json"),
    newComplexesFile: File = File("stubs/backendstandin/objects.json")
) : BackendStandIn.Routes {

    private val records = JsonParser.parseString(recordsFile.readText()).asJsonObject
    private val shows = records.getAsJsonArray("shows").map { it.asJsonObject }.toMutableList()
    private val tickets = JsonParser.parseString(ticketsFile.readText()).asJsonObject.getAsJsonArray("tickets").map { it.asJsonObject }
    private val objectRecords = JsonParser.parseString(objectsFile.readText()).asJsonObject
    private val objects = objectRecords.getAsJsonArray("objects").map { it.asJsonObject }
    private val newComplexRecords = JsonParser.parseString(newComplexesFile.readText()).asJsonObject
    private val newComplexes = newComplexRecords.getAsJsonArray("newComplexes").map { it.asJsonObject }
    private val newHouses = newComplexRecords.getAsJsonArray("newHouses").map { it.asJsonObject }
    private val news = records.getAsJsonArray("news").map { it.asJsonObject }
    private val adverts = records.getAsJsonArray("adverts").map { it.asJsonObject }.toMutableList()
    private val advertSettings = records.getAsJsonArray("advertSettings").map { it.asJsonObject }
    private val newHouseFlats = records.getAsJsonArray("newHouseFlats").map { it.asJsonObject }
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
        if (call.method == "POST" && call.path == "v1/communicative/check-doubles") {
            val body = JsonParser.parseString(call.body).asJsonObject
            val shown = showsOf(body.getAsJsonObject("buy")["ticket_id"].asString).map { it["object_id"].asString }
            val asked = body.getAsJsonObject("sell")?.getAsJsonArray("objects")?.map { it.asString }.orEmpty()
            val invalid = asked.filter { id -> objects.none { it["id"].asString == id && it["status"]?.asString == "active" } }
            return BackendStandIn.ok(JsonObject().apply {
                add("objects", JsonObject().apply {
                    add("doubles", JsonArray().apply { asked.filter { it in shown }.forEach { add(it) } })
                    add("invalid", JsonArray().apply { invalid.forEach { add(it) } })
                    add("valid", JsonArray().apply { asked.filter { it !in shown && it !in invalid }.forEach { add(it) } })
                })
            })
        }
        if (call.method == "POST" && call.path == "v1/communicative/create") {
            val body = JsonParser.parseString(call.body).asJsonObject
            // With no ticket (an object's show for another agency's buyer) the shows of the other agencies asked make a group
            // of the object, on the seller's side.
            val ticketId = body["ticket_id"]?.asString
            val client = ticketId?.let { id -> tickets.first { it["ticket_id"].asString == id }.getAsJsonObject("client") }
            val objectId = body.getAsJsonArray("object_id")?.firstOrNull()?.asString.takeIf { ticketId == null }
            val side = if (ticketId != null) "buy" else "sell"
            val eventId = 7000 + shows.sumOf { it["shows"].asJsonObject.getAsJsonArray("events").size() } + 1
            shows += JsonObject().apply {
                addProperty("login", call.login)
                addProperty("option", side)
                addProperty("status", "new")
                add("shows", JsonObject().apply {
                    addProperty(if (ticketId != null) "ticket_id" else "object_id", ticketId ?: objectId)
                    add("events", JsonArray().apply {
                        // Each object asked, then each new house asked (with its complex, from objects.json).
                        val agencies = body.getAsJsonArray("other_agencies")?.map { it.asJsonObject }.orEmpty()
                        val entities = body.getAsJsonArray("object_id")?.takeIf { ticketId != null }?.map { "object" to it.asString }.orEmpty() +
                            body.getAsJsonArray("newhouses_id")?.map { "newhouses" to it.asString }.orEmpty() +
                            agencies.map { "other_agency" to it["other_agency_id"].asString }
                        entities.forEachIndexed { index, (type, entityId) ->
                            add(JsonObject().apply {
                                addProperty("event_id", (eventId + index).toString())
                                ticketId?.let { addProperty("ticket_id", it) }
                                addProperty("object_id", objectId ?: entityId)
                                addProperty("${side}_entity_type", type)
                                add("${side}_entity", JsonObject().apply {
                                    addProperty("id", entityId.toLong())
                                    objects.firstOrNull { type == "object" && it["id"].asString == entityId }?.let {
                                        add("street", it.getAsJsonObject("streets")?.get("name"))
                                        add("house_num", it.getAsJsonObject("object_info")?.get("house_num"))
                                    }
                                    newHouses.firstOrNull { type == "newhouses" && it["newhouses_id"].asString == entityId }?.let { house ->
                                        add("newcomplex_id", house["newcomplex_id"])
                                        add("newcomplex", newComplexes.first { it["newcomplex_id"] == house["newcomplex_id"] }["newcomplex_name"])
                                    }
                                    agencies.firstOrNull { type == "other_agency" && it["other_agency_id"].asString == entityId }?.let { agency ->
                                        add("agency_name", records.getAsJsonArray("otherAgencies").first { it.asJsonObject["ID"].asString == entityId }.asJsonObject["name"])
                                        agency.getAsJsonObject("other_agency_info").entrySet().forEach { (key, value) -> add(key, value) }
                                        add("other_agency_object_address", agency["other_agency_object_address"])
                                    }
                                })
                                client?.let { client ->
                                    add("client", JsonObject().apply {
                                        add("client_id", client["id"])
                                        add("fio", client["fio"])
                                        add("phones", JsonArray())
                                    })
                                }
                                add("mark", JsonObject().apply { addProperty("status", "0") })
                            })
                        }
                    })
                })
            }
            return BackendStandIn.ok(JsonObject().apply { addProperty("id", eventId) })
        }
        // A show's event closed by the side that sends its status, criteria and note: the event's mark holds them, and a show
        // whose events are all closed is held (old).
        FINISH_PATH.matchEntire(call.path)?.takeIf { call.method == "PUT" }?.let { match ->
            val request = JsonParser.parseString(call.body).asJsonObject
            val show = shows.firstOrNull { record -> record["shows"].asJsonObject.getAsJsonArray("events").any { it.asJsonObject["event_info_id"].asString == match.groupValues[1] } }
                ?: return null
            val events = show["shows"].asJsonObject.getAsJsonArray("events").map { it.asJsonObject }
            val side = if (request.has("buyer_status")) "buyer" else "seller"
            events.first { it["event_info_id"].asString == match.groupValues[1] }.add("mark", JsonObject().apply {
                add("status", request["${side}_status"])
                add("criteria", request["criteria_$side"])
                add("note", request["${side}_note"])
            })
            if (events.all { it.getAsJsonObject("mark")["status"].asString != "0" }) show.addProperty("status", "old")
            return BackendStandIn.ok(JsonObject())
        }
        // An object's advert setting changed (uploads to other sites banned, or the object kept in the hidden base): the
        // request's "status" ("1"/"0", held as the "checked"/"not_checked" that the settings read) and comment go into its
        // advertSettings record.
        AD_SETTING_PATH.matchEntire(call.path)?.takeIf { call.method == "PUT" }?.let { match ->
            val request = JsonParser.parseString(call.body).asJsonObject
            val settings = advertSettings.firstOrNull { it["object_id"].asString == match.groupValues[2] } ?: return null
            settings.addProperty(if (match.groupValues[1] == "ban_uploads") "is_ban_uploads" else "is_in_hidden_base",
                if (request["status"].asString == "1") "checked" else "not_checked")
            request["comment"]?.let { settings.add("comment", it) }
            return BackendStandIn.ok(JsonObject().apply { addProperty("success", true) })
        }
        // Adverts of an object submitted to the sites asked (upl_id), with their description and start date: each
        // replaces the signed-in agent's active advert of that object on that site, if any.
        ADVERTS_PATH.matchEntire(call.path)?.takeIf { call.method == "POST" }?.let { match ->
            val request = JsonParser.parseString(call.body).asJsonObject
            val agentId = userIds[call.login]
            request.getAsJsonArray("upl_id").map { it.asString }.forEach { siteId ->
                val site = records.getAsJsonArray("uploadSites").map { it.asJsonObject }.first { it["upl_id"].asString == siteId }
                val held = adverts.firstOrNull {
                    it["object_id"].asString == match.groupValues[1] && it["upload_id"].asString == siteId &&
                        it["agent_id"].asString == agentId && it["object_status"].asString == "active"
                }
                held?.let(adverts::remove)
                adverts += JsonObject().apply {
                    addProperty("object_id", match.groupValues[1])
                    addProperty("uplexr_object_id", held?.get("uplexr_object_id")?.asString ?: (300 + adverts.size + 1).toString())
                    addProperty("upload_id", siteId)
                    add("upload_name", site["upl_name"])
                    addProperty("object_status", "active")
                    add("description", request["description"])
                    addProperty("agent_id", agentId)
                    addProperty("date_start", "${request["date_start"].asString} 00:00:00")
                    addProperty("date_stop", "${request["date_stop"].asString} 00:00:00")
                }
            }
            return BackendStandIn.ok(JsonObject().apply { addProperty("success", true) })
        }
        if (call.method != "GET") return null
        when (call.path) {
            "v1/catalogs/streets/list" -> return BackendStandIn.ok(JsonObject().apply {
                catalog("streets", call).forEachIndexed { index, street -> add(index.toString(), street) }
            })
            "v2/catalogs/newcomplex/list" -> return BackendStandIn.ok(catalog("newComplexCatalog", call))
            "v1/other_agencies/list-other-agencies" -> return BackendStandIn.ok(catalog("otherAgencies", call))
            "v2/over-agencies/list" -> return contacts("otherRealtors", call)
            "v2/agencies/list" -> return contacts("agencies", call)
            // The signed-in user's bills and accrual (the old profile's balance).
            "v1/payments/bills" -> return call.login?.let { records.getAsJsonObject("balances")[it] }?.let { BackendStandIn.ok(it) }
            "v2/newcomplexes/list" -> {
                val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
                return BackendStandIn.ok(page(newComplexes.filter { filter == null || BackendStandIn.matches(it, filter) }, call))
            }
        }
        // A complex's photos of objects.json counted by type (its media).
        PHOTO_TYPES_PATH.matchEntire(call.path)?.let { match ->
            val photos = newComplexes.firstOrNull { it["newcomplex_id"].asString == match.groupValues[1] }?.getAsJsonArray("photos") ?: return null
            return BackendStandIn.ok(JsonArray().apply {
                photos.map { it.asJsonObject }.groupBy { it["photo_type_id"].asString }.forEach { (type, held) ->
                    add(JsonObject().apply {
                        addProperty("photo_type_id", type.toInt())
                        add("photo_type_name", held.first()["photo_type_name"])
                        addProperty("photo_type_count", held.size)
                    })
                }
            })
        }
        READY_LAYOUTS_PATH.matchEntire(call.path)?.let { match ->
            return records.getAsJsonObject("readyLayoutCounts")[match.groupValues[1]]?.let { BackendStandIn.ok(it) }
        }
        // The photos or layouts that the objects that pass the filter (by object_id) hold in featuresb.json or were sent, or how many.
        FILES_PATH.matchEntire(call.path)?.let { match ->
            val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
            val held = (objects + ticketObjects.values).filter { filter == null || BackendStandIn.matches(JsonObject().apply { add("object_id", it["id"]) }, filter) }
                .flatMap { it.getAsJsonArray(match.groupValues[1]) ?: JsonArray() }
            if (call.queries["count"] != "1") return BackendStandIn.ok(JsonArray().apply { held.forEach { add(it) } })
            return BackendStandIn.ok(JsonObject().apply { addProperty("count", held.size.toString()) })
        }
        ADVERTS_PATH.matchEntire(call.path)?.let { match ->
            val statuses = call.queries["status"]?.let { JsonParser.parseString(it).asJsonArray.map { status -> status.asString } }
            return BackendStandIn.ok(JsonArray().apply {
                adverts.filter { it["object_id"].asString == match.groupValues[1] && (statuses == null || it["object_status"].asString in statuses) }
                    .forEach { add(it) }
            })
        }
        // The sites where the object's adverts may go, and the bets of a city's advert auctions.
        if (UPLOADS_PATH.matches(call.path)) return BackendStandIn.ok(records.getAsJsonArray("uploadSites"))
        AUCTION_PATH.matchEntire(call.path)?.let { match ->
            return records.getAsJsonArray("auctionSettings").firstOrNull { it.asJsonObject["city_id"].asString == match.groupValues[1] }?.let { BackendStandIn.ok(it) }
        }
        SETTINGS_PATH.matchEntire(call.path)?.let { match ->
            return advertSettings.firstOrNull { it["object_id"].asString == match.groupValues[1] }?.let { BackendStandIn.ok(it) }
        }
        // A ticket's or an object's shows of the signed-in user: those to come (new) and those held (old).
        COUNT_PATH.matchEntire(call.path)?.let { match ->
            val (id, by) = match.destructured
            val held = shows.filter {
                it["login"].asString == call.login &&
                    BackendStandIn.matches(it["shows"].asJsonObject, JsonParser.parseString("[\"=\", \"${by}_id\", $id]"), deep = true)
            }
            return BackendStandIn.ok(JsonObject().apply {
                addProperty("future_count", held.count { it["status"].asString == "new" }.toString())
                addProperty("past_count", held.count { it["status"].asString == "old" }.toString())
            })
        }
        // The houses asked (by newhouses_id), of objects.json's complexes and of this file's.
        if (call.path == "v2/newhouses/houses-list") {
            val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
            val houses = newHouses + records.getAsJsonArray("newHouses").map { it.asJsonObject }
            return BackendStandIn.ok(page(houses.filter { filter == null || BackendStandIn.matches(it, filter) }, call))
        }
        if (call.path == "v2/newhouses/flats-na") {
            val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
            return BackendStandIn.ok(page(newHouseFlats.filter { filter == null || BackendStandIn.matches(it, filter) }, call))
        }
        val (option, status) = SHOWS_PATH.matchEntire(call.path)?.destructured ?: return null
        val filter = call.queries["filter"]?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
        val found = shows.filter {
            it["login"].asString == call.login && it["option"].asString == option &&
                (status == "all" || it["status"].asString == status) && (filter == null || BackendStandIn.matches(it["shows"].asJsonObject, filter, deep = true))
        }
        return BackendStandIn.ok(page(found.map { it["shows"] }, call))
    }

    // The Space API's look-ups that the half-old general search makes, each found by name and paged: the address
    // components of the kind asked (requiredComponents) in the offices asked; the developers (featuresb.json's, those of
    // the city asked where a record names one); the housing complexes of the offices asked; the general plans (houses) of
    // the housing complexes asked, or of all; the streets in the address components asked (the new screens' too).
    override fun space(operation: String, body: JsonElement?, login: String): BackendStandIn.Reply? {
        val request = body?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
        val found = when (operation) {
            "getDefaultComponents" -> records.getAsJsonArray("addressComponents").map { it.asJsonObject }.filter { component ->
                component["component"].asString == request["requiredComponents"].asString &&
                    component.getAsJsonArray("offices").any { office -> request.getAsJsonArray("objectOffice").any { it.asLong == office.asLong } }
            }.map { named(it["id"], it["name"]) }
            "getDevelopers" -> objectRecords.getAsJsonArray("developers").map { it.asJsonObject }
                .filter { it["cityId"] == null || it["cityId"] == request["cityId"] }.map { named(it["id"], it["title"]) }
            "getHousingComplexes" -> objectRecords.getAsJsonArray("housingComplexes").map { it.asJsonObject.getAsJsonObject("complex") }
                .filter { complex -> request.getAsJsonArray("officeIds").contains(complex["officeId"]) }.map { named(it["id"], it["name"]) }
            // The streets (this file's) in the components asked: a street held in none of a kind sent is left out.
            "getStreetsWithObjects" -> records.getAsJsonArray("streets").map { it.asJsonObject }.filter { street ->
                STREET_COMPONENTS.all { (asked, held) -> request[asked]?.takeIf { it.isJsonArray }?.asJsonArray?.let { ids ->
                    street[held]?.let { if (it.isJsonArray) it.asJsonArray else JsonArray().apply { add(it) } }?.any { it in ids } == true
                } ?: true }
            }.map { named(it["id"], it["name"]) }
            "getGeneralPlans" -> objectRecords.getAsJsonArray("housingComplexes").map { it.asJsonObject.getAsJsonObject("complex") }
                .filter { complex -> request["housingComplexIds"]?.takeIf { it.isJsonArray }?.asJsonArray?.contains(complex["id"]) ?: true }
                .flatMap { complex -> complex.getAsJsonArray("generalPlans").map { named(it.asJsonObject["id"], it.asJsonObject["name"]).apply { add("housingComplexId", complex["id"]) } } }
            else -> return null
        }.filter { it["name"].asString.contains(request[if (operation == "getGeneralPlans") "search" else "name"]?.takeUnless { it.isJsonNull }?.asString.orEmpty(), ignoreCase = true) }
        return BackendStandIn.Reply(200, JsonArray().apply {
            found.drop(request["offset"]?.asInt ?: 0).take(request["limit"]?.asInt ?: found.size).forEach { add(it) }
        })
    }

    /** The photos or layouts ([kind]) the object [id] holds, to which an upload adds (an object of a ticket's own too). */
    fun files(id: Long, kind: String): JsonArray = (objects.firstOrNull { it["id"].asLong == id } ?: ticketObjects.getOrPut(id) { JsonObject().apply { addProperty("id", id) } })
        .let { held -> held.getAsJsonArray(kind) ?: JsonArray().also { held.add(kind, it) } }

    // The files sent for objects that featuresb.json does not hold (a ticket's own object), by the object's id.
    private val ticketObjects = mutableMapOf<Long, JsonObject>()

    private fun named(id: JsonElement, name: JsonElement) = JsonObject().apply { add("id", id); add("name", name) }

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
        }.filter { (call.queries["notread"] != "1" || it.getAsJsonArray("newsUsers").size() > 0) && (filter == null || BackendStandIn.matches(it, filter, deep = true)) }
            .sortedByDescending { it["id"].asLong }
        return BackendStandIn.ok(page(found, call))
    }

    /** The tickets that the shows of the user [login] name (on a show of the user's object, the buyer's ticket). */
    fun ticketsShown(login: String): List<String> = shows.filter { it["login"].asString == login }
        .flatMap { it["shows"].asJsonObject.getAsJsonArray("events").mapNotNull { event -> event.asJsonObject["ticket_id"]?.asString } }

    // The show events of a ticket.
    private fun showsOf(ticketId: String) = shows.flatMap { it["shows"].asJsonObject.getAsJsonArray("events").map { event -> event.asJsonObject } }
        .filter { it["ticket_id"]?.asString == ticketId }

    // The records under [key] that pass the call's filter, paged.
    private fun catalog(key: String, call: BackendStandIn.Call): JsonArray {
        val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
        return page(records.getAsJsonArray(key).map { it.asJsonObject }.filter { filter == null || BackendStandIn.matches(it, filter) }, call)
    }

    // The other agencies' realtors or the agencies that pass the filter (the phone book's lists and cards), or how many.
    private fun contacts(key: String, call: BackendStandIn.Call): BackendStandIn.Reply =
        if (call.queries["count"] != "1") BackendStandIn.ok(catalog(key, call))
        else BackendStandIn.ok(JsonObject().apply { addProperty("count", catalog(key, call).size().toString()) })

    // The page of [found] that the call's offset and limit ask for.
    private fun page(found: List<JsonElement>, call: BackendStandIn.Call) = JsonArray().apply {
        found.drop(call.queries["offset"]?.toIntOrNull() ?: 0).take(call.queries["limit"]?.toIntOrNull() ?: found.size).forEach { add(it) }
    }

    private companion object {
        val SHOWS_PATH = Regex("v1/communicative/by-client/(buy|sell)/(new|old|all)")
        val COMMENTS_PATH = Regex("v1/news/(\\d+)/comments")
        val ADVERTS_PATH = Regex("v1/uplexr/activity/(\\d+)")
        val SETTINGS_PATH = Regex("v1/uplexr/settings/(\\d+)")
        val UPLOADS_PATH = Regex("v1/uplexr/uploads/(\\d+)/list")
        val AUCTION_PATH = Regex("v1/uplexr/auction-city-settings/(\\d+)")
        val AD_SETTING_PATH = Regex("v1/uplexr/(ban_uploads|is_in_hidden_base)/(\\d+)")
        val COUNT_PATH = Regex("v1/communicative/(\\d+)/(ticket|object)/count")
        val FILES_PATH = Regex("v1/objects/(photos|layouts)")
        val PHOTO_TYPES_PATH = Regex("v2/newcomplexes/(\\d+)/photo-type-count")
        val READY_LAYOUTS_PATH = Regex("v1/objects/(\\d+)/count-ready-layouts")
        val FINISH_PATH = Regex("v1/communicative/(\\d+)/updateinfo")
        // The components that a Space street search sends (getStreetsWithObjects) and the fields of a street that hold them.
        val STREET_COMPONENTS = mapOf("objectOffice" to "offices", "cityIds" to "city_id", "directionIds" to "direction_ids",
            "districtIds" to "district_ids", "microdistrictIds" to "microdistrict_ids", "landmarkIds" to "landmark_ids",
            "quarterIds" to "quarter_ids", "complexIds" to "complex_ids")
    }
}
