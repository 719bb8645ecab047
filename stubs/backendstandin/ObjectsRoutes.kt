package backendstandin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.veltario.riesenv.EnvironmentHolder
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * STAND-IN routes of the object screens and their selectors (parts objects-ui and selectors) in the backend stand-in,
 * answered from the records of objects.json beside this file: the builders catalogue that the builders selector pages (and a builder by its id)
 * and the series and districts selectors page through, the locations view (the streets of featuresold.json in their districts, where a
 * general search with districts picked looks), the new complexes (filtered, ordered, paged and cut to the fields that the request asks for,
 * with their flats counted by rooms), a
 * new complex's actions, project declarations and genplan houses (with their counts of flats on sale; the flats'
 * own filter that the genplan sends is not evaluated, as the houses hold no flats), the users' saved searches, the new houses' flats, the old API's cottage villages, and (Space) the new houses' flats and their count, a cottage village's offers, a housing complex's characteristics, an object's stories (and their views), a cottage village queue's objects (and one by its id) and the users'
 * subscriptions to saved searches (and a subscription ended); the old API's video stories of an object (and their views); the city stories catalogue
 * (the cities whose objects take stories, for each city); Etagram's video upload (under the setting, on this stand-in's
 * API): a story uploaded for an object, then listed by the old API (crm 0) or the Space API (crm 1); a story deleted by
 * its uploader (either API).
 */
class ObjectsRoutes : BackendStandIn.Routes {

    private val records: JsonObject =
        JsonParser.parseString(File("stubs/backendstandin/objects.json").readText()).asJsonObject

    // The Space saved searches, as FeaturesBRoutes holds them (featuresb.json's and those made in the run): a
    // subscription takes its search's criteria from them.
    var spaceSearches: () -> List<JsonObject> = { emptyList() }

    // The locations view: a row for each street of the streets catalogue (featuresold.json) in each of its districts, read once.
    private val locations: JsonArray by lazy {
        JsonArray().apply {
            JsonParser.parseString(File("stubs/backendstandin/featuresold.json").readText()).asJsonObject.getAsJsonArray("streets")
                .map { it.asJsonObject }.forEach { street ->
                    street.getAsJsonArray("district_ids")?.forEach { district ->
                        add(JsonObject().apply {
                            add("street_id", street["id"])
                            add("street_name", street["name"])
                            add("district_id", district)
                            add("city_id", street["city_id"])
                        })
                    }
                }
        }
    }

    // A builder of the builders catalogue, by its id.
    private val BUILDER_PATH = Regex("v1/catalogs/builders/(\\d+)")

    // A new complex's actions, its project declarations or the houses of its genplan, under their records' keys.
    private val NEW_COMPLEX_PATH = Regex("v2/newcomplexes/(\\d+)/(actions|filepd|gp)")
    private val NEW_COMPLEX_RECORDS = mapOf("actions" to "newComplexActions", "filepd" to "projectDeclarations", "gp" to "newHouses")

    // The old API's video stories of an object or a new complex (its type and id), and a story seen, by its id.
    private val VIDEO_STORIES_PATH = Regex("v2/stories/get-video-stories/(\\w+)/(\\d+)")
    private val STORY_VIEW_PATH = Regex("v2/stories/add-view/(.+)")
    private val STORY_DELETE_PATH = Regex("v2/stories/delete-view/(.+)")

    // A part of a multipart form: its name and its value; and the file name of its file part.
    private val FORM_FIELD = Regex("name=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL)
    private val FILE_NAME = Regex("filename=\"([^\"]*)\"")

    // How many stories were uploaded here: each new story's id.
    private var uploaded = 0

    override fun ries(call: BackendStandIn.Call): BackendStandIn.Reply? = when ("${call.method} ${call.path}") {
        "GET v1/catalogs/builders/list" -> BackendStandIn.ok(list(records.getAsJsonArray("builders"), call.queries))
        "GET v1/catalogs/objects_series/list" -> BackendStandIn.ok(list(records.getAsJsonArray("objectsSeries"), call.queries))
        // The new complexes that pass the filter (a count, when asked for one); a complex's scheme picture (scheme_zhk)
        // lies under the stand-in's own images/.
        "GET v2/newcomplexes" -> list(JsonArray().apply { records.getAsJsonArray("newComplexes").forEach { add(withRooms(it.asJsonObject)) } }, call.queries).let { found ->
            if (call.queries["count"] == "1") BackendStandIn.ok(JsonObject().apply { add("count", found["count"]) })
            else BackendStandIn.ok(JsonArray().apply {
                found.entrySet().filter { it.key != "count" }.forEach { (_, complex) ->
                    add(complex.deepCopy().apply { asJsonObject["scheme_zhk"]?.let { scheme ->
                        asJsonObject.addProperty("scheme_zhk", System.getProperty(EnvironmentHolder.BACKEND_PROPERTY) + "images/" + scheme.asString)
                    } })
                }
            })
        }
        "GET v1/catalogs/districts/list" -> BackendStandIn.ok(list(records.getAsJsonArray("districts"), call.queries))
        "GET v1/catalogs/locations_view/list" -> BackendStandIn.ok(list(locations, call.queries))
        "GET v1/catalogs/city_stories/list" -> BackendStandIn.ok(list(records.getAsJsonArray("cityStories"), call.queries))
        "POST v1/api/segments/create/" -> upload(call.body)
        "GET v1/search-history/list" -> call.login?.let { BackendStandIn.ok(searchHistory(it, call.queries)) }
        // The new houses' flats that pass the filter (a count, when asked for one), ordered and paged.
        "GET v2/newhouses/flats" -> list(records.getAsJsonArray("newHouseFlats"), call.queries).let { found ->
            if (call.queries["count"] == "1") BackendStandIn.ok(JsonObject().apply { add("count", found["count"]) })
            else BackendStandIn.ok(JsonArray().apply { found.entrySet().filter { it.key != "count" }.forEach { add(it.value) } })
        }
        // The old API's cottage villages that pass the filter (a count, when asked for one), ordered and paged; their
        // schemes' pictures lie under the stand-in's own images/.
        "GET v2/newcottages" -> list(records.getAsJsonArray("cottageVillages"), call.queries).let { found ->
            if (call.queries["count"] == "1") BackendStandIn.ok(JsonObject().apply { add("count", found["count"]) })
            else BackendStandIn.ok(JsonArray().apply {
                found.entrySet().filter { it.key != "count" }.forEach { (_, village) ->
                    add(village.deepCopy().apply { asJsonObject.getAsJsonArray("schemas")?.forEach { scheme ->
                        scheme.asJsonObject.addProperty("host", System.getProperty(EnvironmentHolder.BACKEND_PROPERTY) + "images/")
                    } })
                }
            })
        }
        else -> BUILDER_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
            records.getAsJsonArray("builders").map { it.asJsonObject }.firstOrNull { it["id"].asLong == match.groupValues[1].toLong() }
                ?.let { BackendStandIn.ok(it) } ?: BackendStandIn.Reply(404, BackendStandIn.error(404, "builder_not_found"))
        } ?: NEW_COMPLEX_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
            val newComplexId = match.groupValues[1].toLong()
            val kept = NEW_COMPLEX_RECORDS.getValue(match.groupValues[2])
            BackendStandIn.ok(JsonArray().apply {
                records.getAsJsonArray(kept).map { it.asJsonObject }
                    .filter { it["newcomplex_id"].asLong == newComplexId }.forEach { add(it) }
            })
        } ?: VIDEO_STORIES_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
            // The stories whose segment_info (a JSON text) names this type and id.
            BackendStandIn.ok(JsonArray().apply {
                records.getAsJsonArray("videoStories").map { it.asJsonObject }.filter { story ->
                    JsonParser.parseString(story["segment_info"].asString).asJsonObject.let {
                        it["type"].asString == match.groupValues[1] && it["id"].asLong == match.groupValues[2].toLong()
                    }
                }.forEach { add(it) }
            })
        } ?: STORY_VIEW_PATH.matchEntire(call.path)?.takeIf { call.method == "PUT" }?.let { match ->
            // A story seen: its count of views goes up by one.
            records.getAsJsonArray("videoStories").map { it.asJsonObject }.firstOrNull { it["segment_id"].asString == match.groupValues[1] }
                ?.let { story ->
                    story.addProperty("view", (story["view"].asString.toInt() + 1).toString())
                    BackendStandIn.ok(JsonNull.INSTANCE)
                }
        } ?: STORY_DELETE_PATH.matchEntire(call.path)?.takeIf { call.method == "DELETE" }?.let { match ->
            delete("videoStories", "segment_id", match.groupValues[1], "uploader_id", call.queries["uploader_id"]!!.toLong())
        }
    }

    /**
     * A video uploaded to Etagram (its form fields: type, type_id, from_id, crm ...): a new story of the object (type
     * "object") or new complex ("jk") of type_id by the uploader from_id, with no views yet, in the old API's stories
     * (crm 0) or the Space API's (crm 1). Its video is named after the uploaded file's name.
     */
    private fun upload(body: String): BackendStandIn.Reply {
        val fields = FORM_FIELD.findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
        val id = "uploaded-${++uploaded}"
        val path = "https://video.test/video/${fields.getValue("type_id")}/${FILE_NAME.find(body)!!.groupValues[1]}"
        val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS"))
        if (fields["crm"] == "1") records.getAsJsonArray("objectStories").add(JsonObject().apply {
            addProperty("uuid", id)
            addProperty("entity", if (fields["type"] == "jk") 12 else 2)
            addProperty("entityId", fields.getValue("type_id").toLong())
            addProperty("path", path)
            addProperty("pathPreview", "")
            addProperty("viewsCount", "0")
            listOf("createdAt", "updatedAt").forEach { addProperty(it, now) }
            addProperty("uploaderId", fields.getValue("from_id").toLong())
        }) else records.getAsJsonArray("videoStories").add(JsonObject().apply {
            addProperty("segment_id", id)
            addProperty("segment_path", path)
            addProperty("segment_path_preview", "")
            addProperty("segment_info", JsonObject().apply {
                addProperty("id", fields.getValue("type_id").toLong())
                addProperty("type", fields.getValue("type"))
            }.toString())
            addProperty("uploader_id", fields.getValue("from_id").toLong())
            addProperty("view", "0")
            listOf("created_at", "updated_at").forEach { addProperty(it, now) }
        })
        return BackendStandIn.ok(JsonPrimitive(id))
    }

    /**
     * A new complex with its flats of newHouseFlats counted by rooms (studios apart, four rooms and more together), with
     * the lowest price and area of each count, as the old card reads them (flat_count_N, price_min_N, square_min_N).
     */
    private fun withRooms(complex: JsonObject): JsonObject = complex.deepCopy().apply {
        records.getAsJsonArray("newHouseFlats").map { it.asJsonObject }.filter { it["newcomplex_id"].asString == complex["newcomplex_id"].asString }
            .groupBy { if (it["is_studio"]?.asString == "1") "studio" else minOf(it["rooms"].asInt, 4).toString() }
            .forEach { (rooms, flats) ->
                addProperty("flat_count_$rooms", flats.size.toString())
                add("price_min_$rooms", flats.minBy { it["price"].asDouble }["price"])
                add("square_min_$rooms", flats.minBy { it["square"].asDouble }["square"])
            }
    }

    /** A story of [stories] deleted by its uploader; another user's story is refused. */
    private fun delete(stories: String, idField: String, id: String, uploaderField: String, uploaderId: Long): BackendStandIn.Reply {
        val story = records.getAsJsonArray(stories).firstOrNull { it.asJsonObject[idField].asString == id }
            ?: return BackendStandIn.Reply(404, BackendStandIn.error(404, "story_not_found"))
        if (story.asJsonObject[uploaderField].asLong != uploaderId) return BackendStandIn.Reply(403, BackendStandIn.error(403, "not_uploader"))
        records.getAsJsonArray(stories).remove(story)
        return BackendStandIn.ok(JsonNull.INSTANCE)
    }

    /**
     * A Space operation: a cottage village's offers by queue, for the village that the request's params name, or a
     * housing complex's characteristics, for the complex that the request's body names.
     */
    override fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): BackendStandIn.Reply? =
        when (operation) {
            "getHousingComplexCharacteristics" -> body!!.asJsonObject["id"].asLong.let { id ->
                BackendStandIn.Reply(200, JsonArray().apply {
                    records.getAsJsonArray("newComplexCharacteristics").map { it.asJsonObject }
                        .filter { it["newcomplex_id"].asLong == id }
                        .forEach { add(it.deepCopy().apply { remove("newcomplex_id") }) }
                })
            }
            "getCottageSettlementOffers" -> params!!.asJsonObject["cottageSettlementId"].asLong.let { id ->
                BackendStandIn.Reply(200, JsonArray().apply {
                    records.getAsJsonArray("cottageVillageOffers").map { it.asJsonObject }
                        .filter { it["cottageSettlementId"].asLong == id }
                        .forEach { add(it.deepCopy().apply { remove("cottageSettlementId") }) }
                })
            }
            // The objects of a cottage village's queue of the asked types (any, when none is asked), ordered (by price), one
            // page; or how many.
            "getCottageSettlementQueue" -> body!!.asJsonObject.let { request ->
                val order = request.getAsJsonArray("orders")?.firstOrNull()?.asJsonObject
                val found = queueObjects(request).sortedBy { it[order?.get("order")?.asString ?: "id"]?.asDouble }
                BackendStandIn.Reply(200, JsonArray().apply {
                    (if (order?.get("predicate")?.asInt == 2) found.reversed() else found)
                        .drop(request["offset"]?.asInt ?: 0).take(request["limit"]?.asInt ?: Int.MAX_VALUE).forEach { add(it) }
                })
            }
            // An object of a cottage village's queue, by its id.
            "getNewCottage" -> records.getAsJsonArray("cottageVillageQueueObjects").map { it.asJsonObject }
                .firstOrNull { it["id"].asLong == params!!.asJsonObject["objectId"].asLong }
                ?.let { BackendStandIn.Reply(200, it) } ?: BackendStandIn.Reply(404, BackendStandIn.error(404, "object_not_found"))
            "getNewCottagesCount" -> BackendStandIn.Reply(200, JsonObject().apply { addProperty("count", queueObjects(body!!.asJsonObject).size) })
            // The signed-in user's subscriptions to saved searches (those of the asked ids, when any are asked), one page.
            "getAllSubscribes" -> params!!.asJsonObject.let { asked ->
                val ids = asked["subscribeIds"]?.takeUnless { it.isJsonNull }?.asJsonArray
                BackendStandIn.Reply(200, JsonArray().apply { add(JsonObject().apply { add("params", JsonArray().apply {
                    records.getAsJsonArray("subscriptions").map { it.asJsonObject }
                        .filter { it["login"].asString == login && (ids == null || it["subscribeId"] in ids) }
                        .drop(asked["offset"]?.takeUnless { it.isJsonNull }?.asInt ?: 0)
                        .take(asked["limit"]?.takeUnless { it.isJsonNull }?.asInt ?: Int.MAX_VALUE)
                        .forEach { add(it.deepCopy().apply { remove("login") }) }
                }) }) })
            }
            // The user subscribed to a saved search's notifications (for a ticket's client: a demand): a new subscription
            // with the search's criteria, as FeaturesBRoutes holds the saved searches.
            "subscribe" -> body!!.asJsonObject.let { asked ->
                val subscriptions = records.getAsJsonArray("subscriptions")
                val id = (subscriptions.maxOfOrNull { it.asJsonObject["subscribeId"].asLong } ?: 0L) + 1
                val search = spaceSearches().firstOrNull { it["id"] == asked["searchHistoryId"] }
                subscriptions.add(JsonObject().apply {
                    addProperty("login", login)
                    addProperty("subscribeId", id)
                    add("searchHistoryId", asked["searchHistoryId"])
                    add("createdAt", asked["subscribeCreatedAt"])
                    add("ticketId", asked["ticketIds"] ?: JsonNull.INSTANCE)
                    add("clientFio", JsonNull.INSTANCE)
                    add("searchParams", search?.get("searchParams") ?: JsonObject())
                })
                BackendStandIn.Reply(200, JsonObject().apply { addProperty("subscribeId", id) })
            }
            // The user no longer subscribed to a saved search's notifications: its subscriptions to that search end.
            "unsubscribe" -> params!!.asJsonObject["searchHistoryId"].asLong.let { id ->
                records.getAsJsonArray("subscriptions").let { subscriptions ->
                    subscriptions.filter { it.asJsonObject["login"].asString == login && it.asJsonObject["searchHistoryId"].asLong == id }
                        .forEach { subscriptions.remove(it) }
                }
                BackendStandIn.Reply(200, JsonObject())
            }
            // The stories of the object (its entity type and id), oldest first, one page.
            "getEtagramStories" -> body!!.asJsonObject.let { asked ->
                BackendStandIn.Reply(200, JsonArray().apply {
                    records.getAsJsonArray("objectStories").map { it.asJsonObject }
                        .filter { it["entity"].asLong == asked["entity"].asLong && it["entityId"].asLong == asked["entityId"].asLong }
                        .sortedBy { it["createdAt"].asString }
                        .drop(asked["offset"]?.asInt ?: 0).take(asked["limit"]?.asInt ?: Int.MAX_VALUE)
                        .forEach { add(it) }
                })
            }
            "deleteEtagramStory" -> delete("objectStories", "uuid", params!!.asJsonObject["id"].asString, "uploaderId", body!!.asJsonObject["uploaderId"].asLong)
                .let { if (it.code == 200) BackendStandIn.Reply(200, JsonObject()) else it }
            // A story seen: its count of views goes up by one.
            "addEtagramStoryView" -> records.getAsJsonArray("objectStories").map { it.asJsonObject }
                .firstOrNull { it["uuid"].asString == params!!.asJsonObject["id"].asString }
                ?.let { story ->
                    story.addProperty("viewsCount", (story["viewsCount"].asString.toInt() + 1).toString())
                    BackendStandIn.Reply(200, JsonObject())
                }
            // The new houses' flats that pass the flat filter, ordered (by price), one page; or how many, in how many complexes.
            // A flat's plan picture (layout) lies under the stand-in's own images/.
            "getFlatsList" -> body!!.asJsonObject.let { request ->
                val order = request.getAsJsonArray("orders")?.firstOrNull()?.asJsonObject
                val found = spaceFlats(request.getAsJsonObject("filter")).sortedBy { it[order?.get("order")?.asString ?: "id"]?.asDouble }
                BackendStandIn.Reply(200, JsonArray().apply {
                    (if (order?.get("predicate")?.asInt == 2) found.reversed() else found)
                        .drop(request["offset"]?.asInt ?: 0).take(request["limit"]?.asInt ?: Int.MAX_VALUE).forEach { flat ->
                            add(flat.deepCopy().apply { flat["layout"]?.let { layout ->
                                addProperty("layout", System.getProperty(EnvironmentHolder.BACKEND_PROPERTY) + "images/" + layout.asString)
                            } })
                        }
                })
            }
            "getHousingComplexesAndFlatsCount" -> spaceFlats(body!!.asJsonObject).let { found ->
                BackendStandIn.Reply(200, JsonObject().apply {
                    addProperty("housingComplexesCount", found.map { it["housingComplexId"].asLong }.distinct().size)
                    addProperty("flatsCount", found.size)
                })
            }
            else -> null
        }

    // The objects of the request's cottage village queue whose type it asks for (any, when it asks for none).
    private fun queueObjects(request: JsonObject): List<JsonObject> = records.getAsJsonArray("cottageVillageQueueObjects")
        .map { it.asJsonObject }
        .filter { it["cottageQueueId"].asLong == request["cottageQueueId"].asLong }
        .filter { request.getAsJsonArray("objectTypeIds").let { types -> types.isEmpty || it["objectTypeId"] in types } }

    // The flat filter's fields and the flat record's fields that they ask about.
    private val FLAT_FIELDS = mapOf(
        "generalPlans.housingComplexId" to "housingComplexId", "generalPlans.id" to "generalPlanId", "objects.id" to "id",
        "flats.numRooms" to "numRooms", "prices.price" to "price", "flats.area" to "area", "flats.floor" to "floor",
        "flats.keep" to "keep", "generalPlans.deadline" to "deadline"
    )

    /**
     * The Space flats that pass a flat filter (a null or empty field is not asked about): a list holds the flat's value
     * (rooms: a count, or {min} for that many and more), a {min, max} range holds it; the floor flags leave out the first
     * or last floor and "genPlanLeased" asks for built houses ("getAllFlats" is not evaluated: all held flats are on sale).
     */
    private fun spaceFlats(filter: JsonObject): List<JsonObject> = records.getAsJsonArray("spaceFlats").map { it.asJsonObject }
        .filter { flat ->
            fun holds(wanted: JsonElement, value: JsonElement?): Boolean = when {
                wanted.isJsonArray -> wanted.asJsonArray.any { holds(it, value) }
                wanted.isJsonObject && wanted.asJsonObject.has("year") -> wanted == value
                wanted.isJsonObject -> value != null && listOf("min" to 1, "max" to -1).all { (end, sign) ->
                    wanted.asJsonObject[end]?.takeUnless { it.isJsonNull }?.let { sign * value.asDouble.compareTo(it.asDouble) >= 0 } ?: true
                }
                else -> value != null && value.asDouble == wanted.asDouble
            }
            filter.entrySet().filter { !it.value.isJsonNull && it.value != JsonArray() }.all { (field, wanted) ->
                when (field) {
                    "flats.notFirstFloor" -> flat["floor"].asInt > 1
                    "flats.notLastFloor" -> flat["floor"].asInt < flat["numFloors"].asInt
                    "generalPlans.genPlanLeased" -> flat["genPlanLeased"]?.asBoolean == true
                    else -> FLAT_FIELDS[field]?.let { holds(wanted, flat[it]) } ?: true
                }
            }
        }

    /**
     * The signed-in user's saved searches that pass the filter, the latest first, one page, all under one key as the
     * old search history reads them.
     */
    private fun searchHistory(login: String, queries: Map<String, String>): JsonObject {
        val filter = queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
        val found = records.getAsJsonArray("searchHistory").map { it.asJsonObject }
            .filter { it["login"].asString == login && (filter == null || BackendStandIn.matches(it, filter)) }
            .sortedByDescending { it["dateTime"].asString }
        val page = found.drop(queries["offset"]?.toInt() ?: 0).take(queries["limit"]?.toInt() ?: found.size)
        return JsonObject().apply {
            add("0", JsonArray().apply { page.forEach { add(it.deepCopy().apply { remove("login") }) } })
        }
    }

    /**
     * A search of the old objects list that asks to be saved (its first page, header Save-History: true) joins the
     * user's saved searches, its conditions as the old filter request names them ("=" a value, "in" a list, the city
     * one id, ">=" / "<=" a range's min / max), those of its AND groups too; the alternatives of an OR group join their
     * field's list ("in" its values, ">=" its least, as the request sends four rooms and more) or give its value ("=").
     */
    fun saveSearch(call: BackendStandIn.Call) {
        if (call.headers["save-history"] != "true" || call.login == null || (call.queries["offset"]?.toIntOrNull() ?: 0) != 0) return
        val params = JsonObject()
        fun keep(condition: JsonElement, alternative: Boolean) {
            val parts = condition.asJsonArray
            if (parts[0].asString == "AND" || parts[0].asString == "OR") return parts.drop(1).forEach { keep(it, parts[0].asString == "OR") }
            if (parts.size() < 3 || !parts[1].isJsonPrimitive) return
            val (sign, name, value) = Triple(parts[0].asString, parts[1].asString, parts[2])
            fun list() = params[name] as? JsonArray ?: JsonArray().also { params.add(name, it) }
            fun range() = params[name] as? JsonObject ?: JsonObject().also { params.add(name, it) }
            when {
                sign == "=" -> params.add(name, value)
                sign == "in" && name == "city_id" -> params.add(name, value.asJsonArray.first())
                sign == "in" && alternative -> list().addAll(value.asJsonArray)
                sign == "in" -> params.add(name, value)
                sign == ">=" && alternative -> list().add(value)
                sign == ">=" || sign == ">" -> range().add("min", value)
                sign == "<=" || sign == "<" -> range().add("max", value)
            }
        }
        call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray }?.forEach { keep(it, false) }
        val history = records.getAsJsonArray("searchHistory")
        history.add(JsonObject().apply {
            addProperty("login", call.login)
            addProperty("search_id", (history.maxOfOrNull { it.asJsonObject["search_id"].asLong } ?: 0L) + 1)
            addProperty("dateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
            add("mobile_params", params)
        })
    }

    /** A catalogue list: the records that pass the filter, in the asked order, one page, as {"0": .., "1": ..}. */
    private fun list(all: JsonArray, queries: Map<String, String>): JsonObject {
        val filter = queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[$it]").asJsonArray[0] }
        var found = all.map { it.asJsonObject }.filter { filter == null || BackendStandIn.matches(it, filter) }
        queries["order_by"]?.let { JsonParser.parseString(it).asJsonArray }?.reversed()?.forEach { order ->
            val (field, direction) = order.asJsonObject.entrySet().first()
            found = found.sortedBy { it[field]?.asString.orEmpty() }
                .let { if (direction.asString.equals("desc", ignoreCase = true)) it.reversed() else it }
        }
        val offset = queries["offset"]?.toInt() ?: 0
        val page = found.drop(offset).take(queries["limit"]?.toInt() ?: found.size)
        val select = queries["select"]?.let { JsonParser.parseString(it).asJsonArray.map(JsonElement::getAsString) }
        return JsonObject().apply {
            page.forEachIndexed { index, record ->
                add(index.toString(), select?.let { fields ->
                    JsonObject().apply { fields.forEach { field -> record[field]?.let { add(field, it) } } }
                } ?: record)
            }
            addProperty("count", found.size)
        }
    }
}
