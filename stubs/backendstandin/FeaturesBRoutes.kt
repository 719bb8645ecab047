package backendstandin

import backendstandin.BackendStandIn.Call
import backendstandin.BackendStandIn.Companion.matches
import backendstandin.BackendStandIn.Companion.ok
import backendstandin.BackendStandIn.Reply
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.veltario.riesenv.EnvironmentHolder
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * STAND-IN routes of the backend for the objects screens (features-b, searchmap): the objects of a search, counted,
 * paged and as map coordinates, picked from the records of featuresb.json by the request's class, city and filter, and an
 * old object's price analytics with the count of the objects sold in its house; for the
 * Space screens the objects of a search (counted, paged, as map coordinates), an object's card (asked by a ticket of
 * tickets.json: its object's card), the cards of the
 * objects compared, a video added to an object by its link, an object's adverts
 * (the user's own and other realtors') with the premium statuses of an advert's feed, the platforms (feeds) of a ticket's (or several tickets')
 * adverts and those forbidden for its object, the user's new adverts, changes (auctions too) and cancels of adverts, and
 * the object's photos by group, its videos, layouts and the reviews of its shows, the tasks to change a double's type or
 * responsible and the reviews left on an object,
 * the housing complexes of a search (with their houses' flats counts, their offers counted and their photos by media
 * type), their developers and
 * the complexes of a developer in a city, the cottage villages of a search (counted, paged), a cottage village's card and a plot or cottage of its queues, a ticket's compilations (sent or not) and their objects, a compilation made and sent (with its letter templates), each user's search
 * history, which holds the filters the searches sent (each told subscribed to or not from ObjectsRoutes's subscriptions), an office's addresses found by text, house and flat, and the objects
 * held at an address for a show (searchObjectsForShow).
 * The layouts of the base that suit a flat (typical and full series), counted on the Space API and listed on the Ries API;
 * a layout uploaded for an object (CalendarChatMortgageRoutes holds the file) attached to it (Space), a photo attached to an
 * object or its ticket, and the delineation
 * (drawing) of its layouts ordered;
 * the statuses an object's ticket may take and its characteristics edited; the catalog's repair types.
 */
class FeaturesBRoutes(
    private val objectsRoutes: ObjectsRoutes,
    recordsFile: File = File("stubs/backendstandin/featuresb.json")
) : BackendStandIn.Routes {

    private val records = JsonParser.parseString(recordsFile.readText()).asJsonObject
    private val objects = records.getAsJsonArray("objects").map { it.asJsonObject }
    private val analytics = records.getAsJsonArray("analytics").map { it.asJsonObject }
    private val spaceObjects = records.getAsJsonArray("spaceObjects").map { it.asJsonObject }
    private val adverts = records.getAsJsonArray("adverts").map { it.asJsonObject }.toMutableList()
    private val premiumStatuses = records.getAsJsonArray("premiumStatuses").map { it.asJsonObject }
    private val feeds = records.getAsJsonArray("feeds").map { it.asJsonObject }
    private val forbiddenFeeds = mutableMapOf<Long, MutableSet<Long>>()
    private val housingComplexes = records.getAsJsonArray("housingComplexes").map { it.asJsonObject }
    private val developers = records.getAsJsonArray("developers").map { it.asJsonObject }
    private val cottageSettlements = records.getAsJsonArray("cottageSettlements").map { it.asJsonObject }
    private val compilations = records.getAsJsonArray("compilations").map { it.asJsonObject }.toMutableList()
    private val queueObjects = JsonParser.parseString(File(recordsFile.parentFile, "objects.json").readText()).asJsonObject
        .getAsJsonArray("cottageVillageQueueObjects").map { it.asJsonObject }
    private val officeAddresses = records.getAsJsonArray("officeAddresses").map { it.asJsonObject }
    // The streets catalogue (featuresold.json) that the address screen searches, each with its districts.
    private val streets = JsonParser.parseString(File(recordsFile.parentFile, "featuresold.json").readText()).asJsonObject
        .getAsJsonArray("streets").map { it.asJsonObject }
    // The objects of the Space tickets of tickets.json (those that name one), by ticket: a ticket's card is its object's.
    private val ticketObjects = JsonParser.parseString(File(recordsFile.parentFile, "tickets.json").readText()).asJsonObject
        .getAsJsonArray("tickets").map { it.asJsonObject }.filter { it.has("objectId") }.associate { it["id"].asLong to it["objectId"].asLong }
    // The old tickets' own objects (ticketsold.json) that this file does not hold, found only when asked by their id (the card
    // that a photo shared to such a ticket opens).
    private val oldTicketObjects = JsonParser.parseString(File(recordsFile.parentFile, "ticketsold.json").readText()).asJsonObject
        .getAsJsonArray("tickets").mapNotNull { it.asJsonObject.getAsJsonObject("objects") }.filter { held -> objects.none { it["id"] == held["id"] } }
    private val typeIds = records.getAsJsonObject("typeIds")
    private val objectTasks = mutableListOf<JsonObject>()
    private val delineations = mutableMapOf<Long, JsonObject>()
    private val searchHistory: MutableMap<String, MutableList<JsonObject>> = records.getAsJsonArray("searchHistory")
        .map { it.asJsonObject }.groupBy { it["owner"].asString }
        .mapValues { (_, searches) -> searches.map { it.deepCopy().apply { remove("owner") } }.toMutableList() }.toMutableMap()

    // A subscription to a saved search takes its criteria from the searches held here (those made in the run too).
    init {
        objectsRoutes.spaceSearches = { searchHistory.values.flatten() }
    }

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
        "getObjectCard" -> params!!.asJsonObject["ticketId"].asLong.let { id -> ticketObjects[id] ?: id }
            .let { id -> spaceObjects.map { it.getAsJsonObject("object") }.firstOrNull { it["id"].asLong == id } }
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
        "getAdverts" -> Reply(200, adverts(login, params!!.asJsonObject["ticketId"].asLong, body!!.asJsonObject))
        // The photos held beside an object's card (the card itself names only their paths), by group.
        "getPhotosByGroups" -> spaceObjects
            .firstOrNull { it.getAsJsonObject("object")["id"].asLong == params!!.asJsonObject["entityId"].asLong }
            ?.let { record -> Reply(200, JsonObject().apply {
                listOf("main", "showOnSite", "notShowOnSite").forEach { group ->
                    add(group, JsonArray().apply { record.getAsJsonArray("photos")?.filter { it.asJsonObject["group"].asString == group }?.forEach { add(it) } })
                }
            }) } ?: Reply(404, BackendStandIn.error(404, "object_not_found"))
        // The videos and the layouts held beside an object's card.
        "getVideos", "getLayouts" -> spaceObjects
            .firstOrNull { it.getAsJsonObject("object")["id"].asLong == params!!.asJsonObject["entityId"].asLong }
            ?.let { Reply(200, it.getAsJsonArray(operation.removePrefix("get").lowercase()) ?: JsonArray()) }
            ?: Reply(404, BackendStandIn.error(404, "object_not_found"))
        // The repair types of the catalog (the general search offers those whose names hold the query).
        "getCatalogItems" -> body!!.asJsonObject["catalogName"]?.asString?.takeIf { it == "repairsTypes" }?.let {
            Reply(200, JsonArray().apply { records.getAsJsonArray("repairTypes").forEach { id -> add(JsonObject().apply { add("value", id) }) } })
        }
        // The statuses an object's ticket may take (its own), and its characteristics edited: the price, areas and
        // description sent are held in its card.
        "getAvailableStatusesForEditTicket" -> spaceObjects.map { it.getAsJsonObject("object") }.firstOrNull { it["id"].asLong == params!!.asJsonObject["ticketId"].asLong }
            ?.let { item -> Reply(200, JsonArray().apply { add(JsonObject().apply { add("id", item["status"]) }) }) }
            ?: Reply(404, BackendStandIn.error(404, "ticket_not_found"))
        "editObjects" -> body!!.asJsonObject.let { edit ->
            spaceObjects.map { it.getAsJsonObject("object") }.firstOrNull { it["id"].asLong == edit["ticketId"].asLong }?.let { item ->
                edit["price"]?.takeIf { it.isJsonPrimitive }?.let { item.addProperty("price", it.asLong) }
                edit["area"]?.takeIf { it.isJsonPrimitive }?.let { item.addProperty("area", it.asDouble) }
                edit["desc"]?.takeIf { it.isJsonPrimitive && it.asString != "null" }?.let { item.add("desc", it) }
                Reply(200, JsonObject().apply { add("ticketId", edit["ticketId"]) })
            } ?: Reply(404, BackendStandIn.error(404, "ticket_not_found"))
        }
        // The layouts of the base (typical and full series) that suit an object, held beside its card.
        "getFlatsLayouts" -> spaceObjects.firstOrNull { it.getAsJsonObject("object")["ticketObject"]?.asLong == params!!.asJsonObject["objectId"].asLong }
            ?.let { Reply(200, it.getAsJsonObject("baseLayouts")) } ?: Reply(404, BackendStandIn.error(404, "object_not_found"))
        // A video (category 4) added to an object by its link, held beside the object's card with the flags sent; a layout
        // uploaded (category 3), held beside it as a draft (type 9: not outlined yet) at the weight sent; a photo uploaded
        // (category 1), held beside it in the group that its flags name, and named by the card. A ticket's media go to its
        // object's card, as its card is.
        "addMedia" -> params!!.asJsonObject["entityId"].asLong.let { id -> ticketObjects[id] ?: id }
            .let { id -> spaceObjects.firstOrNull { it.getAsJsonObject("object")["id"].asLong == id } }
            ?.let { record ->
                val request = body!!.asJsonObject
                when (request["category"].asInt) {
                    1 -> {
                        val fields = request.getAsJsonObject("fields")
                        val photo = JsonObject().apply {
                            addProperty("id", (spaceObjects.flatMap { it.getAsJsonArray("photos")?.map { photo -> photo.asJsonObject["id"].asLong }.orEmpty() }.maxOrNull() ?: 7100L) + 1)
                            add("path", request["path"])
                            listOf("weight", "showOnSite", "isMain").forEach { add(it, fields[it]) }
                            addProperty("group", if (fields["isMain"].asBoolean) "main" else if (fields["showOnSite"].asBoolean) "showOnSite" else "notShowOnSite")
                        }
                        (record.getAsJsonArray("photos") ?: JsonArray().also { record.add("photos", it) }).add(photo)
                        record.getAsJsonObject("object").let { (it.getAsJsonArray("photos") ?: JsonArray().also { list -> it.add("photos", list) }).add(request["path"]) }
                        Reply(200, JsonArray().apply { add(photo) })
                    }
                    4 -> {
                        val id = spaceObjects.flatMap { it.getAsJsonArray("videos")?.map { video -> video.asJsonObject["id"].asLong }.orEmpty() }.maxOf { it } + 1
                        (record.getAsJsonArray("videos") ?: JsonArray().also { record.add("videos", it) }).add(JsonObject().apply {
                            addProperty("id", id)
                            add("path", request["path"])
                            add("name", request["path"])
                            request.getAsJsonObject("fields").let { fields -> listOf("showOnSite", "isMain").forEach { add(it, fields[it]) } }
                        })
                        Reply(200, JsonObject())
                    }
                    3 -> {
                        val id = (spaceObjects.flatMap { it.getAsJsonArray("layouts")?.map { layout -> layout.asJsonObject["id"].asLong }.orEmpty() }.maxOrNull() ?: 7300L) + 1
                        (record.getAsJsonArray("layouts") ?: JsonArray().also { record.add("layouts", it) }).add(JsonObject().apply {
                            addProperty("id", id)
                            add("path", request["path"])
                            add("weight", request.getAsJsonObject("fields")["weight"])
                            addProperty("type", 9)
                            addProperty("isMain", false)
                        })
                        Reply(200, JsonArray())
                    }
                    else -> null
                }
            }
        // The reviews of the shows of an object that its card holds, one page.
        "getShowReviews" -> body!!.asJsonObject.let { request ->
            val page = request.getAsJsonObject("pagination")
            spaceObjects.map { it.getAsJsonObject("object") }.firstOrNull { it["id"].asLong == request["ticketId"].asLong }
                ?.let { item -> Reply(200, JsonArray().apply {
                    item.getAsJsonArray("showReviews")?.drop(page["offset"].asInt)?.take(page["limit"].asInt)?.forEach { add(it) }
                }) } ?: Reply(404, BackendStandIn.error(404, "object_not_found"))
        }
        // A task to change the type or the responsible of a double of the object the user created, and a review of an
        // object, held for the ticket.
        "createChangingObjectTypeTask", "createChangingResponsibleTask", "createTaskReviewsObject" -> body!!.asJsonObject.let { task ->
            val ticketId = (task.getAsJsonObject("objectData") ?: task)["ticketId"].asLong
            spaceObjects.firstOrNull { it.getAsJsonObject("object")["id"].asLong == ticketId }?.let {
                objectTasks += task.deepCopy().apply { addProperty("type", operation); addProperty("owner", login) }
                Reply(200, JsonObject())
            } ?: Reply(404, BackendStandIn.error(404, "ticket_not_found"))
        }
        // The user's changes of adverts: each named advert takes the sent fields; a premium status newly chosen runs from
        // today for the status's period, premium id 0 takes it off.
        "updateAdverts" -> Reply(200, JsonArray().apply {
            body!!.asJsonObject.getAsJsonArray("advertsToUpdate").map { it.asJsonObject }.forEach { change ->
                val advert = adverts.map { it.getAsJsonObject("advert") }.firstOrNull { it["id"].asLong == change["advertId"].asLong }
                    ?: return Reply(404, BackendStandIn.error(404, "advert_not_found"))
                listOf("isActive", "autoContent", "description", "attachments").forEach { advert.add(it, change[it]) }
                // An auction sent (its dates and bet) is held; the text "null" takes it off.
                if (change["auctions"]?.isJsonObject == true) advert.add("auctions", change["auctions"]) else advert.remove("auctions")
                advert.add("remainingPeriods", change["periods"])
                val premiumId = change["premiumId"].asLong
                val held = advert.getAsJsonObject("premium")
                when {
                    premiumId == 0L -> advert.remove("premium")
                    held?.get("premiumId")?.asLong == premiumId -> held.add("title", change["premiumTitle"])
                    else -> premiumStatuses.firstOrNull { it["id"].asLong == premiumId && it["feedId"].asLong == advert["feedId"].asLong }
                        ?.let { status ->
                            advert.add("premium", JsonObject().apply {
                                addProperty("premiumId", premiumId)
                                add("title", change["premiumTitle"])
                                addProperty("startDate", LocalDate.now().toString())
                                addProperty("finishDate", LocalDate.now().plusDays(status["period"].asLong).toString())
                            })
                        } ?: return Reply(404, BackendStandIn.error(404, "premium_status_not_found"))
                }
                add(JsonObject().apply { addProperty("id", advert["id"].asLong); add("rejectedReasons", JsonArray()) })
            }
        })
        // The adverts the user places for a ticket, one a platform, active from today at the platform's tariff.
        "createAdverts" -> Reply(200, JsonArray().apply {
            body!!.asJsonObject.getAsJsonArray("advertsToCreate").map { it.asJsonObject }.forEach { request ->
                val feed = feeds.firstOrNull { it["id"].asLong == request["feedId"].asLong }
                    ?: return Reply(404, BackendStandIn.error(404, "feed_not_found"))
                adverts += JsonObject().apply {
                    add("ticketId", request["ticketId"])
                    addProperty("owner", login)
                    add("user", adverts.firstOrNull { it["owner"].asString == login }?.get("user"))
                    add("advert", JsonObject().apply {
                        addProperty("id", adverts.maxOf { it.getAsJsonObject("advert")["id"].asLong } + 1)
                        listOf("feedId", "isActive", "autoContent", "description", "attachments").forEach { add(it, request[it]) }
                        add("feedName", feed["name"])
                        addProperty("startDate", LocalDate.now().toString())
                        addProperty("isInfinity", true)
                        add("remainingPeriods", request["periods"])
                        feed.getAsJsonObject("tariff").let { add("price", it["price"]); add("currencyId", it["currencyId"]) }
                    })
                }
                add(JsonObject().apply { add("feedId", request["feedId"]); add("rejectedReasons", JsonArray()) })
            }
        })
        // The adverts taken off by the user: no longer active, with the reason sent.
        "cancelAdverts" -> body!!.asJsonObject.getAsJsonArray("advertsToCancel").map { it.asJsonObject }.let { cancels ->
            cancels.forEach { cancel ->
                adverts.map { it.getAsJsonObject("advert") }.firstOrNull { it["id"].asLong == cancel["advertId"].asLong }?.apply {
                    addProperty("isActive", false)
                    add("cancelReason", cancel["reason"])
                } ?: return Reply(404, BackendStandIn.error(404, "advert_not_found"))
            }
            Reply(200, JsonObject())
        }
        // The platforms for the ticket's adverts, each with its tariff and premium statuses; one forbidden for the ticket's
        // object is not available, one that holds an active advert of the ticket is disabled for a new one.
        "getFeeds" -> Reply(200, feedsOf(params!!.asJsonObject["ticketId"].asLong))
        // The platforms of each of several tickets (a mass submit of adverts).
        "getAvailableFeeds" -> Reply(200, JsonArray().apply {
            params!!.asJsonObject.getAsJsonArray("ticketIds").forEach { ticketId ->
                add(JsonObject().apply { add("ticketId", ticketId); add("feeds", feedsOf(ticketId.asLong)) })
            }
        })
        // The platforms that an object's adverts may (allowFeeds) or may not (forbidFeeds) go to.
        "allowFeeds", "forbidFeeds" -> forbiddenFeeds.getOrPut(params!!.asJsonObject["objectId"].asLong) { mutableSetOf() }.let { forbidden ->
            val ids = body!!.asJsonObject.getAsJsonArray("feedIds").map { it.asLong }
            if (operation == "forbidFeeds") forbidden += ids else forbidden -= ids.toSet()
            Reply(200, JsonObject())
        }
        "getAvailablePremiumStatuses" -> adverts.map { it.getAsJsonObject("advert") }
            .firstOrNull { it["id"].asLong == params!!.asJsonObject["advertId"].asLong }
            ?.let { advert -> Reply(200, JsonArray().apply {
                premiumStatuses.filter { it["feedId"].asLong == advert["feedId"].asLong }.forEach { add(it.deepCopy().apply { remove("feedId") }) }
            }) } ?: Reply(404, BackendStandIn.error(404, "advert_not_found"))
        "getHousingComplexesList" -> body!!.asJsonObject.let { request ->
            Reply(200, JsonArray().apply {
                found(housingComplexes, request.getAsJsonObject("filter"))
                    .drop(request["offset"]?.takeUnless { it.isJsonNull }?.asInt ?: 0)
                    .take(request["limit"]?.takeUnless { it.isJsonNull }?.asInt ?: Int.MAX_VALUE)
                    .forEach { add(it["complex"]) }
            })
        }
        "getHousingComplexOffersCount" -> housingComplex(body!!.asJsonObject["id"].asLong)
            ?.let { Reply(200, JsonObject().apply { addProperty("count", it.getAsJsonArray("offers").size()) }) }
            ?: Reply(404, BackendStandIn.error(404, "housing_complex_not_found"))
        "comparingObjects" -> params!!.asJsonObject.getAsJsonArray("ticketIds").map { it.asLong }.let { ids ->
            Reply(200, JsonArray().apply {
                spaceObjects.map { it.getAsJsonObject("object") }.filter { it["id"].asLong in ids }.forEach { add(it) }
            })
        }
        // The objects sent in a client ticket's compilations, one page, from the held objects' cards.
        "getAllObjectsByTicket" -> params!!.asJsonObject.let { request ->
            compiled(compilations.filter { it["ticketId"].asLong == request["ticketId"].asLong && it["sended"].asBoolean },
                request["offset"].asInt, request["limit"].asInt)
        }
        // The objects of one compilation, and those of the ticket's compilation not sent yet.
        "getAllObjectsBySelection" -> compiled(compilations.filter { it["selectionId"].asLong == params!!.asJsonObject["selectionId"].asLong })
        "getObjectsFromNotSendedSelection" ->
            compiled(compilations.filter { it["ticketId"].asLong == params!!.asJsonObject["ticketId"].asLong && !it["sended"].asBoolean })
        // A ticket's compilations, sent or not, with their objects counted.
        "getSelectionsByTicket" -> Reply(200, JsonArray().apply {
            compilations.filter { it["ticketId"].asLong == params!!.asJsonObject["ticketId"].asLong }.forEach { compilation ->
                add(compilation.deepCopy().apply {
                    remove("ticketId")
                    add("objectsIds", remove("objects"))
                    addProperty("objectsCount", compilation.getAsJsonArray("objects").size())
                    addProperty("newBuildingsCount", compilation.getAsJsonArray("newBuildingsObjectsIds")?.size() ?: 0)
                })
            }
        })
        // The letter templates of a compilation for the channel asked (0 e-mail, 1 messenger) that serve the asked object
        // classes, offices, ticket types and object types (a template that names none of a kind serves all of it).
        "getTemplatesList" -> body!!.asJsonObject.let { request ->
            val asked = request["templatesFields"]?.takeUnless { it.isJsonNull }?.asJsonObject?.entrySet().orEmpty().filterNot { it.value.isJsonNull }
            Reply(200, JsonArray().apply {
                records.getAsJsonArray("selectionTemplates").map { it.asJsonObject }.filter { template ->
                    template["sendChannel"] == request["sendChannel"] && asked.all { (field, ids) ->
                        template.getAsJsonObject("templatesFields")?.getAsJsonArray(field)?.let { served -> ids.asJsonArray.any { it in served } } ?: true
                    }
                }.forEach { add(it.deepCopy().apply { remove("sendChannel"); remove("templatesFields") }) }
            })
        }
        // A compilation of a ticket's objects (selectionsObjects) and new houses' flats (selectionsTickets): asked to append,
        // they join the ticket's compilation not sent yet, when it has one; else a new compilation of today holds them. Its id.
        "createSelection" -> body!!.asJsonObject.let { request ->
            val compilation = compilations.firstOrNull { it["ticketId"] == request["ticketId"] && !it["sended"].asBoolean }
                ?.takeIf { request["appendIfExist"].asBoolean }
                ?: JsonObject().apply {
                    add("ticketId", request["ticketId"])
                    addProperty("selectionId", compilations.maxOf { it["selectionId"].asLong } + 1)
                    addProperty("sended", false)
                    addProperty("channelType", 0)
                    addProperty("entitiesType", "objects")
                    addProperty("createdAt", LocalDate.now().toString())
                    add("objects", JsonArray())
                }.also { compilations += it }
            listOf("selectionsObjects" to "objects", "selectionsTickets" to "newBuildingsObjectsIds").forEach { (sent, held) ->
                val ids = compilation.getAsJsonArray(held) ?: JsonArray().also { compilation.add(held, it) }
                request[sent]?.takeUnless { it.isJsonNull }?.asJsonArray?.filter { it !in ids }?.forEach(ids::add)
            }
            Reply(200, JsonArray().apply { add(compilation["selectionId"]) })
        }
        // A compilation sent today to the ticket's client (or the user himself): by e-mail, to the address given, or by
        // messenger; the link to it.
        "sendSelection" -> body!!.asJsonObject.let { request ->
            compilations.firstOrNull { it["selectionId"].asLong == request["selectionId"].asLong }?.let { compilation ->
                compilation.addProperty("sended", true)
                compilation.addProperty("channelType", if (params!!.asJsonObject["sendAction"].asString == "sendEmailToClient") 0 else 1)
                request["email"]?.takeUnless { it.isJsonNull }?.let { compilation.add("email", it) }
                compilation.addProperty("sendedAt", LocalDate.now().toString())
                Reply(200, JsonPrimitive("${System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)}selections/${compilation["selectionId"].asLong}"))
            } ?: Reply(404, BackendStandIn.error(404, "selection_not_found"))
        }
        // A plot or cottage of a village's queue (the queues' objects are those of objects.json), with its village and queue.
        "getNewCottage" -> queueObjects.firstOrNull { it["id"].asLong == params!!.asJsonObject["objectId"].asLong }?.let { item ->
            val village = cottageSettlements.first { village ->
                village.getAsJsonArray("queues").any { it.asJsonObject["id"].asLong == item["cottageQueueId"].asLong }
            }
            Reply(200, item.deepCopy().apply {
                add("objectType", remove("objectTypeId"))
                add("queue", village.getAsJsonArray("queues").map { it.asJsonObject }
                    .first { it["id"].asLong == item["cottageQueueId"].asLong }["queue"])
                add("cottageSettlementId", village["id"])
                add("cottageSettlementName", village["name"])
                listOf("directionName", "distanceToCenter").forEach { add(it, village[it]) }
            })
        } ?: Reply(404, BackendStandIn.error(404, "cottage_not_found"))
        // The cottage villages with objects in their queues that pass the filter, each with those objects' types, least
        // price and land areas, ordered by the field asked (the least price), one page; or how many.
        "getCottageSettlementsCount" -> Reply(200, JsonObject().apply { addProperty("count", villages(body!!.asJsonObject).size) })
        "getCottageSettlements" -> body!!.asJsonObject.let { request ->
            val order = request.getAsJsonArray("orders")?.firstOrNull()?.asJsonObject
            val found = villages(request.getAsJsonObject("filter")).sortedBy { it[order?.get("field")?.asString ?: "id"]?.asDouble }
            Reply(200, JsonArray().apply {
                (if (order?.get("predicate")?.asInt == 2) found.reversed() else found)
                    .drop(request["offset"]?.asInt ?: 0).take(request["limit"]?.asInt ?: Int.MAX_VALUE).forEach { add(it) }
            })
        }
        "getCottageSettlementCard" -> cottageSettlements
            .firstOrNull { it["id"].asLong == params!!.asJsonObject["cottageSettlementId"].asLong }
            ?.let { Reply(200, it) } ?: Reply(404, BackendStandIn.error(404, "cottage_settlement_not_found"))
        // The developer of the complex that the body names.
        "getDeveloper" -> housingComplex(body!!.asJsonObject["id"].asLong)
            ?.let { complex -> developers.firstOrNull { it["id"].asString == complex.getAsJsonObject("complex").getAsJsonObject("developer")["id"].asString } }
            ?.let { Reply(200, it) } ?: Reply(404, BackendStandIn.error(404, "developer_not_found"))
        "getDeveloperHousingComplexes" -> body!!.asJsonObject.let { request ->
            val built = housingComplexes.map { it.getAsJsonObject("complex") }.filter {
                it.getAsJsonObject("developer")["id"].asString == request["developerId"].asString &&
                    it.getAsJsonObject("address")["cityId"].asLong == request["cityId"].asLong
            }
            Reply(200, JsonObject().apply {
                addProperty("housingComplexesCount", built.size)
                add("housingComplexes", JsonArray().apply {
                    built.forEach { complex ->
                        add(JsonObject().apply {
                            listOf("id", "name", "flatsCount").forEach { add(it, complex[it]) }
                            listOf("geoLat", "geoLon").forEach { key -> complex[key]?.let { addProperty(key, it.asFloat) } }
                        })
                    }
                })
            })
        }
        // The photos of the complex (params id) of the entity types asked, grouped by their media type.
        "getHousingComplexPhotosGroupedByTypes" -> housingComplex(params!!.asJsonObject["id"].asLong)?.let { complex ->
            val types = body!!.asJsonObject.getAsJsonArray("entityTypes").map { it.asInt }
            Reply(200, JsonArray().apply {
                complex.getAsJsonArray("mediaPhotos").map { it.asJsonObject }.filter { it["entityType"].asInt in types }
                    .groupBy { it["type"].asLong }.forEach { (type, photos) ->
                        add(JsonObject().apply {
                            addProperty("type", type)
                            add("photos", JsonArray().apply {
                                photos.forEach { photo -> add(JsonObject().apply { add("path", photo["path"]); add("createdAt", photo["createdAt"]) }) }
                            })
                        })
                    }
            })
        } ?: Reply(404, BackendStandIn.error(404, "housing_complex_not_found"))
        // The houses of the complex with their flats on sale (the flats' own filter is not evaluated: no flats are held).
        "getGroupedByGeneralPlansFlatsCount" -> housingComplex(params!!.asJsonObject["id"].asLong)
            ?.let { Reply(200, it.getAsJsonArray("generalPlans")) }
            ?: Reply(404, BackendStandIn.error(404, "housing_complex_not_found"))
        // The delineation (drawing) of an object's layouts: the kinds of service it is ordered as; the task ordered for an
        // object's ticket, held for the ticket (in the queue, no specialist yet); and the ticket's active delineation, which
        // the user orders himself from the layouts that he uploaded (a manual one), with the task once ordered.
        "getDelineationServiceType" -> Reply(200, records.getAsJsonArray("delineationServices"))
        "createDelineation" -> body!!.asJsonObject["ticketId"].asLong.takeIf { ticketId -> spaceObjects.any { it.getAsJsonObject("object")["id"].asLong == ticketId } }
            ?.let { ticketId ->
                delineations[ticketId] = JsonObject().apply {
                    addProperty("taskId", (delineations.values.maxOfOrNull { it["taskId"].asLong } ?: 8600L) + 1)
                    addProperty("statusId", 2)
                    addProperty("createdAt", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()))
                }
                Reply(200, JsonObject())
            } ?: Reply(404, BackendStandIn.error(404, "ticket_not_found"))
        "getActiveDelineationTask" -> params!!.asJsonObject["ticketId"].asLong.takeIf { ticketId -> spaceObjects.any { it.getAsJsonObject("object")["id"].asLong == ticketId } }
            ?.let { ticketId -> Reply(200, JsonObject().apply {
                addProperty("isManual", true)
                addProperty("canCreateWithoutRawLayouts", false)
                add("delineation", delineations[ticketId])
            }) } ?: Reply(404, BackendStandIn.error(404, "ticket_not_found"))
        "getMySearchHistory" -> Reply(200, mySearchHistory(login, params?.asJsonObject))
        "getAddressesByOffice" -> Reply(200, addressesByOffice(body!!.asJsonObject))
        // The objects held at the address whose transaction and type (sent by their names) are those asked.
        "searchObjectsForShow" -> body!!.asJsonObject.let { request ->
            Reply(200, JsonArray().apply {
                spaceObjects.map { it.getAsJsonObject("object") }.filter { item ->
                    item.getAsJsonObject("address")["id"].asLong == request["addressId"].asLong &&
                        listOf("ticketType", "objectType").all { key ->
                            request[key]?.takeUnless { it.isJsonNull }?.let { typeIds.getAsJsonObject(key)[it.asString]?.asLong == item[key].asLong } ?: true
                        }
                }.forEach { item ->
                    add(JsonObject().apply {
                        add("ticketId", item["id"])
                        add("photo", item.getAsJsonArray("photos")?.firstOrNull())
                        add("ticketStatus", item["status"])
                        item.getAsJsonObject("address").let { addProperty("address", "${it["streetName"].asString}, ${it["house"].asString}") }
                        listOf("price", "objectType", "numRooms", "area", "floor", "numFloors").forEach { add(it, item[it]) }
                        add("realtor", item["responsible"])
                    })
                }
            })
        }
        else -> null
    }

    private fun feedsOf(ticketId: Long): JsonArray {
        val forbidden = forbiddenFeeds[spaceObjects.map { it.getAsJsonObject("object") }
            .firstOrNull { it["id"].asLong == ticketId }?.get("ticketObject")?.asLong ?: 0L].orEmpty()
        return JsonArray().apply {
            feeds.forEach { feed ->
                add(JsonObject().apply {
                    add("feed", feed.deepCopy().apply { remove("tariff") })
                    add("tariff", feed["tariff"])
                    add("premiumStatuses", JsonArray().apply {
                        premiumStatuses.filter { it["feedId"].asLong == feed["id"].asLong }.forEach { add(it.deepCopy().apply { remove("feedId") }) }
                    })
                    addProperty("isAvailable", feed["id"].asLong !in forbidden)
                    addProperty("isDisabled", adverts.any {
                        it["ticketId"].asLong == ticketId && it.getAsJsonObject("advert").let { advert ->
                            advert["feedId"].asLong == feed["id"].asLong && advert["isActive"].asBoolean
                        }
                    })
                })
            }
        }
    }

    // The held objects' cards of the compilations' objects, one page, as the compilation screens list them.
    private fun compiled(held: List<JsonObject>, offset: Int = 0, limit: Int = Int.MAX_VALUE): Reply {
        val ids = held.flatMap { it.getAsJsonArray("objects").map(JsonElement::getAsLong) }
        return Reply(200, JsonArray().apply {
            spaceObjects.map { it.getAsJsonObject("object") }.filter { it["id"].asLong in ids }.drop(offset).take(limit).forEach { item ->
                add(JsonObject().apply {
                    addProperty("type", "object")
                    add("objectId", item["id"])
                    add("ticketId", item["id"])
                    listOf("ticketType", "address", "objectType", "numRooms", "floor", "numFloors", "price", "status", "area")
                        .forEach { add(it, item[it]) }
                })
            }
        })
    }

    private fun spaceFound(filter: JsonObject): List<JsonObject> = found(spaceObjects, filter, ::shownFields)

    // A Space object's filter fields with what its card shows: its area, floor and house's floors under its class's
    // fields, and its address's city, street, district (its street's, in the streets catalogue that the address screen
    // searches) and house under the request's address parts.
    private fun shownFields(record: JsonObject): JsonObject = record.getAsJsonObject("filter").deepCopy().apply {
        val item = record.getAsJsonObject("object")
        val address = item.getAsJsonObject("address")
        CLASS_FIELDS[get("objects.class")?.asInt].orEmpty().zip(listOf("area", "floor", "numFloors")).forEach { (field, key) -> add(field, item[key]) }
        add("$ADDRESS.cities", address["cityId"])
        add("$ADDRESS.streets", address["streetId"])
        add("$ADDRESS.districts", streets.firstOrNull { it["id"] == address["streetId"] }?.getAsJsonArray("district_ids")?.firstOrNull())
        add("$ADDRESS.house", address["house"])
    }

    // The villages that hold objects passing the filter, asked about each object's type, price and land area and its
    // village's office and distance to the centre; each village summed up from those objects.
    private fun villages(filter: JsonObject): List<JsonObject> = cottageSettlements.mapNotNull { village ->
        val queues = village.getAsJsonArray("queues").map { it.asJsonObject["id"].asLong }
        val passed = found(queueObjects.filter { it["cottageQueueId"].asLong in queues }.map { item ->
            JsonObject().apply {
                add("item", item)
                add("filter", JsonObject().apply {
                    add("objects.type", item["objectTypeId"])
                    add("prices.price", item["price"])
                    add("cottages.areaLand", item["areaLand"])
                    add("cottages.distanceToCenter", village["distanceToCenter"])
                    add("objectOffice", village["officeId"])
                })
            }
        }, filter).map { it.getAsJsonObject("item") }
        passed.takeIf { it.isNotEmpty() }?.let {
            JsonObject().apply {
                listOf("id", "name", "currencyId", "distanceToCenter", "directionName", "photos").forEach { add(it, village[it]) }
                addProperty("minPrice", passed.minOf { it["price"].asLong })
                addProperty("objectsCount", passed.size)
                add("objectTypes", JsonArray().apply { passed.map { it["objectTypeId"] }.distinct().forEach(::add) })
                addProperty("minAreaLand", passed.minOf { it["areaLand"].asDouble })
                addProperty("maxAreaLand", passed.maxOf { it["areaLand"].asDouble })
            }
        }
    }

    private fun housingComplex(id: Long) = housingComplexes.firstOrNull { it.getAsJsonObject("complex")["id"].asLong == id }

    // The Space records whose filter fields ([fieldsOf] a record) pass the request's filter: a list holds the record's value
    // (or one of its values), a {min, max} range holds it, the address's parts each hold the record's part; a field the
    // record does not hold is not asked about.
    private fun found(records: List<JsonObject>, filter: JsonObject, fieldsOf: (JsonObject) -> JsonObject = { it.getAsJsonObject("filter") }): List<JsonObject> = records.filter { record ->
        val fields = fieldsOf(record)
        fun passes(sign: String, field: String, wanted: JsonElement) =
            matches(fields, JsonArray().apply { add(sign); add(field); add(wanted) }, absent = true)
        filter.entrySet().all { (field, wanted) ->
            when {
                wanted.isJsonNull -> true
                wanted.isJsonArray -> passes("in", field, wanted)
                field == ADDRESS -> wanted.asJsonObject.entrySet().all { (part, value) ->
                    value.isJsonNull || passes(if (value.isJsonArray) "in" else "=", "$field.$part", value)
                }
                wanted.isJsonObject -> listOf("min" to ">=", "max" to "<=").all { (end, sign) ->
                    wanted.asJsonObject[end]?.takeUnless { it.isJsonNull }?.let { passes(sign, field, it) } ?: true
                }
                else -> passes("=", field, wanted)
            }
        }
    }

    // The adverts of a ticket in the asked status (active or not): with images, the user's own (the "my adverts" page),
    // else the other realtors' adverts, grouped by realtor.
    private fun adverts(login: String, ticketId: Long, request: JsonObject): JsonArray {
        val held = adverts.filter {
            it["ticketId"].asLong == ticketId && it.getAsJsonObject("advert")["isActive"].asBoolean == request["statusActive"].asBoolean &&
                (it["owner"].asString == login) == request["includeImages"].asBoolean
        }.drop(request["from"]?.asInt ?: 0).take(request["count"]?.asInt ?: Int.MAX_VALUE)
        return JsonArray().apply {
            if (request["includeImages"].asBoolean) held.forEach { add(it["advert"]) }
            else held.groupBy { it["owner"].asString }.values.forEach { byRealtor ->
                add(JsonObject().apply {
                    add("user", byRealtor.first()["user"])
                    add("adverts", JsonArray().apply { byRealtor.forEach { add(it["advert"]) } })
                })
            }
        }
    }

    // The office's addresses that hold the asked text and have the asked house, flat and plot, each written from the asked
    // bound (the city when none) to the asked one (to its flat or plot when none); one address a value so written.
    private fun addressesByOffice(request: JsonObject): JsonArray {
        fun asked(key: String) = request[key]?.takeUnless { it.isJsonNull }?.asString
        val parts = listOf("city", "street", "house")
        val from = parts.indexOf(asked("fromBound") ?: "city").coerceAtLeast(0)
        val to = asked("toBound")?.let(parts::indexOf)?.takeIf { it >= 0 }
        val found = officeAddresses.filter { address ->
            address["officeId"].asLong == request["officeId"].asLong &&
                listOf("valueHouse" to "house", "valueFlat" to "flat", "valueLand" to "land").all { (key, part) ->
                    asked(key)?.let { it == address[part]?.asString } ?: true
                } &&
                asked("value")?.let { parts.joinToString(", ") { part -> address[part].asString }.contains(it, ignoreCase = true) } ?: true
        }
        return JsonArray().apply {
            found.groupBy { address ->
                (parts.subList(from, (to ?: parts.lastIndex) + 1).map { address[it].asString } +
                    if (to == null) listOfNotNull(address["flat"]?.asString, address["land"]?.asString) else emptyList()).joinToString(", ")
            }.forEach { (value, addresses) ->
                val address = addresses.first()
                add(JsonObject().apply {
                    add("id", address["id"])
                    addProperty("value", value)
                    addProperty("valueToStreet", "${address["city"].asString}, ${address["street"].asString}")
                    if (to == null) listOf("house", "flat", "land", "geoLat", "geoLon").forEach { key -> address[key]?.let { add(key, it) } }
                })
            }
        }
    }

    // The user's searches, newest first, grouped by the time they were made; one of them when the params name its id. Each
    // tells from the user's subscriptions (ObjectsRoutes holds them) whether it is subscribed to, and whether a subscription
    // to it would not duplicate one to another search of the same criteria (and so may be made).
    private fun mySearchHistory(login: String, params: JsonObject?): JsonArray {
        val history = searchHistory[login].orEmpty()
        val subscriptions = objectsRoutes.space("getAllSubscribes", null, login, JsonObject())!!.body.asJsonArray
            .flatMap { it.asJsonObject.getAsJsonArray("params").map(JsonElement::getAsJsonObject) }
        val id = params?.get("searchHistoryId")?.takeUnless { it.isJsonNull }?.asLong
        val offset = params?.get("offset")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val limit = params?.get("limit")?.takeUnless { it.isJsonNull }?.asInt ?: history.size
        val page = history.reversed().filter { id == null || it["id"].asLong == id }.drop(offset).take(limit)
        return JsonArray().apply {
            page.groupBy { it["createdAt"].asString }.forEach { (time, searches) ->
                add(JsonObject().apply {
                    addProperty("createdAt", time)
                    add("params", JsonArray().apply {
                        searches.forEach { search ->
                            val subscription = subscriptions.firstOrNull { it["searchHistoryId"] == search["id"] }
                            val willNotDuplicate = subscriptions.none { it["searchHistoryId"] != search["id"] && it["searchParams"] == search["searchParams"] }
                            add(search.deepCopy().apply {
                                remove("createdAt")
                                addProperty("isSubscribe", subscription != null)
                                add("subscribeId", subscription?.get("subscribeId"))
                                addProperty("willNotDuplicate", willNotDuplicate)
                                addProperty("canSubscribe", willNotDuplicate)
                            })
                        }
                    })
                })
            }
        }
    }

    override fun ries(call: Call): Reply? = when ("${call.method} ${call.path}") {
        "GET v1/objects/list" -> if (call.queries["count"] == "1")
            ok(JsonObject().apply { addProperty("count", found(call.queries).size.toString()) })
        else ok(JsonArray().apply {
            found(call.queries).drop(call.queries["offset"]?.toIntOrNull() ?: 0)
                .take(call.queries["limit"]?.toIntOrNull() ?: Int.MAX_VALUE).forEach { add(it) }
        }).also { objectsRoutes.saveSearch(call) }
        "GET v1/objects/coords" -> ok(JsonArray().apply {
            found(call.queries).forEach { item ->
                add(JsonObject().apply { listOf("id", "la", "lo", "price", "class").forEach { add(it, item[it]) } })
            }
        })
        else -> ANALYTIC_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { analytic(it.groupValues[1].toLong()) }
            ?: BASE_LAYOUTS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { baseLayouts(it.groupValues[1].toLong(), it.groupValues[2]) }
    }

    // The same layouts of the base as the Ries API lists them for the picker, by class (generic: typical, series: full series).
    private fun baseLayouts(objectId: Long, layoutClass: String): Reply = spaceObjects
        .firstOrNull { it.getAsJsonObject("object")["ticketObject"]?.asLong == objectId }?.getAsJsonObject("baseLayouts")
        ?.let { layouts -> ok(JsonArray().apply {
            layouts.getAsJsonArray(if (layoutClass == "generic") "tipical" else "fullSeria").forEach { layout ->
                add(JsonObject().apply { addProperty("object_id", objectId); add("link_2d", layout.asJsonObject["path"]) })
            }
        }) } ?: Reply(404, BackendStandIn.error(404, "object_not_found"))

    // The price analytics held for an old object, with the count of the other objects sold in its house (street and
    // house number); an object without analytics is not found, as the server answers.
    private fun analytic(id: Long): Reply {
        val item = objects.firstOrNull { it["id"].asLong == id }
        val held = analytics.firstOrNull { it["objectId"].asLong == id }
        if (item == null || held == null) return Reply(404, BackendStandIn.error(404, "analytic_not_found"))
        fun house(record: JsonObject) = record.getAsJsonObject("streets")?.get("id")?.asString to record.getAsJsonObject("object_info")?.get("house_num")?.asString
        val sold = objects.count { it["id"].asLong != id && it["status"]?.asString == "sold" && house(it) == house(item) }
        return ok(held.deepCopy().apply {
            remove("objectId")
            addProperty("count_other_objects_in_this_house", sold.toString())
        })
    }

    private companion object {
        const val ADDRESS = "addressesData.addresses"
        // The filter's fields of an object class's area, floor and house's floors (flats, offices).
        val CLASS_FIELDS = mapOf(1 to listOf("flats.area", "flats.floor", "entrances.numFloors"), 3 to listOf("offices.area", "offices.floor", "offices.numFloors"))
        val ANALYTIC_PATH = Regex("v2/objects/(\\d+)/analytic")
        val BASE_LAYOUTS_PATH = Regex("v1/objects/(\\d+)/(generic|series)-layouts")
    }

    // The objects of the request's class and city (likvid_city) that pass its filter, a list of FilterBuilder terms on the
    // record's fields and those of its object_info (rooms_cnt, area_total, ...); a field the record holds in neither is not
    // asked about; the old tickets' own objects join a request whose one term is on the id.
    private fun found(queries: Map<String, String>): List<JsonObject> {
        val terms = queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray }
        val byId = terms?.singleOrNull()?.asJsonArray?.takeIf { it.size() == 3 }?.get(1)?.asString == "id"
        return (if (byId) objects + oldTicketObjects else objects).filter { item ->
            val fields = JsonObject().apply { (item.getAsJsonObject("object_info")?.entrySet().orEmpty() + item.entrySet()).forEach { add(it.key, it.value) } }
            (queries["class"] == null || item["class"].asString == queries["class"]) &&
                (queries["likvid_city"] == null || item["city_id"].asString == queries["likvid_city"]) &&
                (terms == null || terms.all { matches(fields, it, absent = true) })
        }
    }
}
