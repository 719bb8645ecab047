package backendstandin

import backendstandin.BackendStandIn.Call
import backendstandin.BackendStandIn.Companion.error
import backendstandin.BackendStandIn.Companion.ok
import backendstandin.BackendStandIn.Reply
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.riesenv.EnvironmentHolder
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * STAND-IN routes of the calendar's screens (part cal-chat-mortgage-ui) for [BackendStandIn]: the signed-in user's
 * Zimbra events (list with search, day filter and paging; one event; create, edit and delete), held in memory, the
 * events of calendarchatmortgage.json to begin with; calls and meetings about a ticket created too (with the ticket's type and client, from tickets.json and ticketsold.json), shows finished or cancelled: through the Ries REST API (old screens) and the Space API
 * (new screens; its events in their own list, "spaceEvents"). Also the mortgage filter's counts of the programs and
 * banks that lend its sum for its term in its city ("mortgagePrograms", "mortgageBanks"), those banks with their
 * programs, best rate first, and programs by id, with the monthly payment of the sum at each rate; a city's mortgage
 * brokers ("mortgageBrokers"). The Omni chat's
 * widget tokens of an office (GET v1/catalogs/omni-tokens/{office}), from chat.json's "omniTokens", and the files sent
 * in it (POST v1/upload/fromAndroid) or in an EChat chat (POST v1/upload/Esoftchat), and the layouts uploaded for an
 * object (POST v1/upload/ecosystemLayouts), held in [uploads] under the links
 * that the answer gives and served there as uploaded. The show-close criteria catalogues ("showCloseCriteria", "showCloseCriteriaTypes").
 */
class CalendarChatMortgageRoutes(
    recordsFile: File = File("stubs/backendstandin/calendarchatmortgage.json")
) : BackendStandIn.Routes {

    /** The file's records, read once; the catalogs are read from it by name. */
    private val catalogs: JsonObject = JsonParser.parseString(recordsFile.readText()).asJsonObject

    private val events: MutableList<JsonObject> = catalogs
        .getAsJsonArray("calendarEvents").map { it.asJsonObject }.toMutableList()

    private val spaceEvents: MutableList<JsonObject> = catalogs
        .getAsJsonArray("spaceEvents").map { it.asJsonObject }.toMutableList()

    private val mortgagePrograms: List<JsonObject> = catalogs
        .getAsJsonArray("mortgagePrograms").map { it.asJsonObject }

    private val mortgageBanks: List<JsonObject> = catalogs
        .getAsJsonArray("mortgageBanks").map { it.asJsonObject }

    private val brokers: List<JsonObject> = catalogs.getAsJsonArray("mortgageBrokers").map { it.asJsonObject }

    /** The tickets' records by id, read once: the Space tickets (tickets.json) and the old ones (ticketsold.json), whose clients a call or meeting names. */
    private val spaceTickets: Map<Long, JsonObject> = ticketsOf(File(recordsFile.parentFile, "tickets.json"))
    private val oldTickets: Map<Long, JsonObject> = ticketsOf(File(recordsFile.parentFile, "ticketsold.json"))

    private fun ticketsOf(file: File) = JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("tickets")
        .map { it.asJsonObject }.associateBy { it["id"].asLong }

    private val omniTokens: List<JsonObject> = JsonParser.parseString(File("stubs/backendstandin/chat.json").readText())
        .asJsonObject.getAsJsonArray("omniTokens").map { it.asJsonObject }

    override fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): Reply? {
        when (operation) {
            "getProgramsOfBanks" -> body!!.asJsonObject.let { request ->
                val search = request.getAsJsonObject("search")
                val banks = lending(request["cities"].asJsonArray, search).groupBy { it["bankId"].asLong }
                    .map { (bankId, programs) -> bankOf(bankId, programs, search) }
                    .sortedBy { it["rateForSort"].asFloat }
                    .drop(request["offset"]?.takeUnless { it.isJsonNull }?.asInt ?: 0)
                    .take(request["limit"]?.takeUnless { it.isJsonNull }?.asInt ?: Int.MAX_VALUE)
                return Reply(200, JsonArray().apply { banks.forEach(::add) })
            }
            "searchPrograms" -> body!!.asJsonObject.let { request ->
                val ids = request["filter"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["field"].asString == "id" }
                    ?.getAsJsonArray("value")?.map { it.asLong }.orEmpty()
                val searchForBanks = request.getAsJsonObject("options")?.getAsJsonObject("searchForBanks")
                val search = searchForBanks?.getAsJsonObject("search")
                val programs = (if (searchForBanks == null) mortgagePrograms else lending(searchForBanks["cities"].asJsonArray, search!!))
                    .filter { it["id"].asLong in ids }
                return Reply(200, JsonArray().apply { programs.forEach { add(programOf(it, search)) } })
            }

            "getProgramsCount" -> body!!.asJsonObject.getAsJsonObject("options")
                .let { return Reply(200, JsonPrimitive(lending(it["cities"].asJsonArray, it.getAsJsonObject("search")).size)) }
            "getCountBanksOfPrograms" -> body!!.asJsonObject.let { request ->
                val programs = lending(request["cities"].asJsonArray, request.getAsJsonObject("search"))
                return Reply(200, JsonPrimitive(programs.map { it["bankId"].asLong }.distinct().size))
            }
            // The mortgage brokers of the city asked (the new mortgage ticket's broker picker).
            "getBrokerList" -> return Reply(200, JsonArray().apply {
                brokers.filter { params!!.asJsonObject["cityId"] in it.getAsJsonArray("cities") }
                    .forEach { add(it.deepCopy().apply { remove("cities") }) }
            })
        }
        val own = synchronized(spaceEvents) { spaceEvents.filter { it["owner"].asString == login } }
        val uuid = (params?.asJsonObject?.get("uuid") ?: body?.takeIf { it.isJsonObject }?.asJsonObject?.get("uuid"))?.asString
        val event = own.firstOrNull { it["uid"].asString == uuid }
        return synchronized(spaceEvents) {
            when (operation) {
                "getZimbraAppointmentsList" -> Reply(200, spaceList(own, body!!.asJsonObject))
                "getAppointmentWithEntity" -> event?.let { Reply(200, spaceEvent(it)) } ?: Reply(404, error(404, "event_not_found"))
                "deleteZimbraEvent" -> event?.let { spaceEvents.remove(it); Reply(200, JsonObject()) }
                "addZimbraEvent", "addMeetOrCall" -> Reply(200, JsonObject()).also {
                    spaceEvents += JsonObject().apply {
                        addProperty("owner", login)
                        addProperty("uid", UUID.randomUUID().toString())
                        addProperty("calendar", "1")
                        // A call is created under its alternate id (67) and listed under its id (5), as the list reads it.
                        val entity = body!!.asJsonObject["entity"]?.asLong ?: 1L
                        addProperty("entity", EventType.values().firstOrNull { it.alternateId == entity }?.id ?: entity)
                        addProperty("isAllDay", false)
                        add("users", JsonArray())
                        spaceEdit(this, body.asJsonObject)
                    }
                }
                "updateZimbraEvent", "updateMeetOrCall" -> event?.let { spaceEdit(it, body!!.asJsonObject); Reply(200, JsonObject()) }
                // A show's new date and times (the shows' editShowDate, sent by the calendar's show edit): the user's
                // show event of that show (entityData.id) takes them.
                "editShowDate" -> body!!.asJsonObject.let { request ->
                    own.firstOrNull { it["entity"].asLong == 30L && it.getAsJsonObject("entityData")["id"].asLong == request["id"].asLong }
                        ?.let { show -> spaceEdit(show, JsonObject().apply { add("dateStart", request["showDate"]); add("dateEnd", request["dateEnd"]) }); Reply(200, JsonObject()) }
                }
                // A show finished or cancelled (the shows' completeShow and cancelShow, sent from the show's details): the
                // user's show event of that show takes the status ENDED (5) or CANCELED (6); other shows pass on.
                "completeShow", "cancelShow" -> body!!.asJsonObject.let { request ->
                    own.firstOrNull { it["entity"].asLong == 30L && it.getAsJsonObject("entityData")["id"].asLong == request["id"].asLong }
                        ?.let { show -> show.getAsJsonObject("entityData").addProperty("status", if (operation == "completeShow") 5 else 6); Reply(200, JsonObject()) }
                }
                else -> null
            }
        }
    }

    // The programs of one of [cities] that lend the search's credit sum for its period (years).
    private fun lending(cities: JsonArray, search: JsonObject) = mortgagePrograms.filter { program ->
        program["cities"].asJsonArray.any { it in cities } &&
            search["creditSum"].asLong in program["minSum"].asLong..program["maxSum"].asLong &&
            search["creditPeriod"].asInt <= program["maxPeriod"].asInt
    }

    // A bank with the ids of its lending [programs] and the best rates among them, through the agency and without it.
    private fun bankOf(bankId: Long, programs: List<JsonObject>, search: JsonObject) = JsonObject().apply {
        val bank = mortgageBanks.first { it["id"].asLong == bankId }
        val rate = programs.minOf { it["rate"].asFloat }
        val rateWithoutUs = programs.minOf { it["rateWithoutUs"].asFloat }
        addProperty("bankId", bankId)
        add("bankName", bank["name"])
        add("logoColor", bank["logoColor"])
        addProperty("rateBank", rate)
        addProperty("rateWithoutUsBank", rateWithoutUs)
        addProperty("rateForSort", rate)
        addProperty("payBank", payment(search, rate))
        addProperty("payWithoutUsBank", payment(search, rateWithoutUs))
        add("rows", JsonArray().apply { programs.forEach { add(it["id"]) } })
    }

    // A program with its bank and terms; with a [search], the monthly payments of its sum.
    private fun programOf(program: JsonObject, search: JsonObject?) = JsonObject().apply {
        val bank = mortgageBanks.first { it["id"].asLong == program["bankId"].asLong }
        add("id", program["id"])
        add("name", program["name"])
        add("bankId", JsonObject().apply {
            add("value", bank["id"])
            add("label", bank["name"])
            add("logoColor", bank["logoColor"])
        })
        add("rate", program["rate"])
        add("rateWithoutUs", program["rateWithoutUs"])
        add("rates", JsonArray().apply {
            add(JsonObject().apply {
                add("term", JsonArray().apply { add(1); add(program["maxPeriod"]) })
                add("creditSum", JsonArray().apply { add(program["minSum"]); add(program["maxSum"]) })
                addProperty("fixedRate", program["rateWithoutUs"].asString)
            })
        })
        search?.let {
            addProperty("pay", payment(it, program["rate"].asFloat))
            addProperty("payWithoutUs", payment(it, program["rateWithoutUs"].asFloat))
        }
    }

    // The annuity's monthly payment of the search's credit sum over its period (years) at [rate] percent a year, in whole
    // money (the app reads it into a Float and shows every fraction it holds).
    private fun payment(search: JsonObject, rate: Float): Long {
        val monthly = rate / 100.0 / 12
        val months = search["creditPeriod"].asInt * 12
        return Math.round(search["creditSum"].asLong * monthly / (1 - Math.pow(1 + monthly, -months.toDouble())))
    }

    // The user's events of the filter's days ("dateFrom".."dateTo", yyyy-MM-dd) whose header holds its "header", by
    // start, one page (limit, offset).
    private fun spaceList(own: List<JsonObject>, request: JsonObject): JsonArray {
        val filter = request.getAsJsonObject("filter")
        fun text(name: String) = filter?.get(name)?.takeUnless { it.isJsonNull }?.asString
        return JsonArray().apply {
            own.asSequence()
                .filter { event -> text("header")?.let { event["header"].asString.contains(it, ignoreCase = true) } ?: true }
                .filter { event ->
                    val day = event["dateStart"].asString.take(10)
                    text("dateFrom")?.let { day >= it } != false && text("dateTo")?.let { day <= it } != false
                }
                .sortedBy { it["dateStart"].asString }
                .drop(request["offset"]?.asInt ?: 0)
                .take(request["limit"]?.asInt ?: Int.MAX_VALUE)
                .forEach { event ->
                    add(event.deepCopy().apply {
                        listOf("owner", "content", "users", "entityData").forEach { remove(it) }
                        event.getAsJsonObject("entityData")?.let { data ->
                            listOf("ticketId", "typeId", "clientFullName", "housingComplexName", "agencyName").forEach { key -> data[key]?.let { add(key, it) } }
                        }
                    })
                }
        }
    }

    private fun spaceEvent(event: JsonObject) = event.deepCopy().apply {
        remove("owner")
        add("uuid", remove("uid"))
    }

    // Takes what a create or edit request names: the texts, the times (ISO in UTC), a call's or meeting's ticket and status.
    private fun spaceEdit(event: JsonObject, request: JsonObject) {
        listOf("header", "content", "location").forEach { key -> request[key]?.let { event.add(key, it) } }
        listOf("dateStart", "dateEnd").forEach { key -> request[key]?.asString?.let { event.addProperty(key, it.take(19)) } }
        val data = event.getAsJsonObject("entityData") ?: JsonObject().apply {
            addProperty("id", 0)
            add("phones", JsonArray())
            addProperty("isNotYourTicket", false)
        }.also { if (request.has("ticketId")) event.add("entityData", it) }
        request["ticketId"]?.let { id ->
            data.add("ticketId", id)
            // The ticket's type and client, as the ticket holds them.
            spaceTickets[id.asLong]?.let { ticket ->
                data.add("typeId", ticket["type"])
                data.add("clientFullName", ticket["clientFio"])
                data.add("phones", ticket["clientPhone"])
            }
        }
        request["status"]?.let { data.add("status", it) }
    }

    override fun ries(call: Call): Reply? {
        // The show-close criteria and their types by estate class (the catalogues' refresh, sent without a token).
        CATALOGS[call.path]?.takeIf { call.method == "GET" }?.let { name ->
            return ok(JsonObject().apply {
                catalogs.getAsJsonArray(name).forEachIndexed { index, record -> add(index.toString(), record) }
                addProperty("count", catalogs.getAsJsonArray(name).size())
            })
        }
        // A file uploaded here, at its link (asked without a token, as a picture is): its bytes as uploaded.
        uploads["${System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)}api/${URI(call.path).path}"]?.takeIf { call.method == "GET" }
            ?.let { return Reply(200, JsonNull.INSTANCE, it.toByteArray(Charsets.ISO_8859_1)) }
        val login = call.login ?: return null
        OMNI_TOKENS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
            return ok(JsonArray().apply {
                omniTokens.filter { it["office"].asString == match.groupValues[1] }.forEach { add(it.deepCopy().apply { remove("office") }) }
            })
        }
        if (call.method == "POST" && call.path in listOf("v1/upload/fromAndroid", "v1/upload/Esoftchat", "v1/upload/ecosystemLayouts")) {
            val name = FILE_PART.find(call.body)!!.groupValues[1]
            val content = FILE_PART.find(String(call.bytes, Charsets.ISO_8859_1))!!.groupValues[2]
            val link = "${System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)}api/v1/upload/files/${uploads.size + 1}/$name"
            uploads[link] = content
            return ok(JsonObject().apply {
                addProperty("success", true)
                addProperty("path", link.substringAfter("api/"))
                addProperty("link", link)
            })
        }
        // An old show's event closed from the calendar (PUT v1/communicative/{event_info_id}/updateinfo): the user's show event
        // of that id takes the side's status as its mark; other events pass on.
        FINISH_PATH.matchEntire(call.path)?.takeIf { call.method == "PUT" }?.let { match ->
            val request = JsonParser.parseString(call.body).asJsonObject
            synchronized(events) {
                events.firstOrNull { it["owner"].asString == login && it.getAsJsonObject("data")?.getAsJsonObject("data")?.get("event_info_id")?.asString == match.groupValues[1] }
            }?.let { show ->
                show.getAsJsonObject("data").getAsJsonObject("data").getAsJsonObject("mark").add("status", request["buyer_status"] ?: request["seller_status"])
                return ok(JsonObject())
            }
        }
        val uid = EVENT_PATH.matchEntire(call.path)?.groupValues?.get(2)
        return synchronized(events) {
            when {
                call.method == "GET" && call.path == "v1/zimbra/list" -> ok(list(login, call.queries))
                call.method == "POST" && call.path == "v1/zimbra/create/appointment" -> {
                    events += appointment(login, "mass_event", JsonParser.parseString(call.body).asJsonObject)
                    ok(JsonNull.INSTANCE)
                }
                call.method == "POST" && uid in listOf("call_out", "meet") -> {
                    val request = JsonParser.parseString(call.body).asJsonObject
                    events += appointment(login, uid!!, request).apply {
                        // A call or meeting holds its status and the ticket it is about.
                        add("data", JsonObject().apply {
                            add("data", JsonObject().apply {
                                add("status", request.getAsJsonObject("chars")?.get("status"))
                                request["ticket_id"]?.asString?.toLongOrNull()?.let { id ->
                                    add("ticket", JsonObject().apply {
                                        addProperty("ticket_id", id)
                                        // The ticket's type and client, as the ticket holds them.
                                        oldTickets[id]?.let { ticket ->
                                            add("type_id", ticket["type_id"])
                                            add("client", ticket["client"])
                                        }
                                    })
                                }
                            })
                        })
                    }
                    ok(JsonNull.INSTANCE)
                }
                uid != null && call.method != "POST" -> {
                    val event = events.firstOrNull { it["owner"].asString == login && it["zUid"].asString == uid }
                        ?: return Reply(404, error(404, "event_not_found"))
                    when (call.method) {
                        "GET" -> ok(event.deepCopy().apply { remove("owner") })
                        "DELETE" -> ok(JsonNull.INSTANCE).also { events.remove(event) }
                        "PATCH", "PUT" -> ok(JsonNull.INSTANCE).also { edit(event, JsonParser.parseString(call.body).asJsonObject) }
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    // The user's events by start time; "content" searches the header and description, start_date..end_date
    // (yyyy-MM-dd) keeps the events starting on those days, zOffset/zLimit page the rest.
    private fun list(login: String, queries: Map<String, String>): JsonArray {
        val content = queries["content"]
        val from = queries["start_date"]
        val to = queries["end_date"]
        return JsonArray().apply {
            events.asSequence()
                .filter { it["owner"].asString == login }
                .filter { event ->
                    content == null || listOf("header", "description").any {
                        event[it]?.takeIf { value -> !value.isJsonNull }?.asString?.contains(content, ignoreCase = true) == true
                    }
                }
                .filter { event ->
                    val day = event["start"].asString.take(10)
                    (from == null || day >= from) && (to == null || day <= to)
                }
                .sortedBy { it["start"].asString }
                .drop(queries["zOffset"]?.toIntOrNull() ?: 0)
                .take(queries["zLimit"]?.toIntOrNull() ?: Int.MAX_VALUE)
                .forEach { add(it.deepCopy().apply { remove("owner") }) }
        }
    }

    private fun appointment(login: String, type: String, request: JsonObject) = JsonObject().apply {
        addProperty("owner", login)
        addProperty("zUid", UUID.randomUUID().toString())
        addProperty("isAllDay", false)
        addProperty("isOrg", true)
        addProperty("entityType", type)
        add("guests", JsonArray())
        edit(this, request)
    }

    // Takes what the request names: the times (ISO in UTC) and the texts.
    private fun edit(event: JsonObject, request: JsonObject) {
        request["start_date"]?.asString?.let { event.addProperty("start", time(it)) }
        request["end_date"]?.asString?.let { event.addProperty("end", time(it)) }
        request["header"]?.let { event.add("header", it) }
        request["content"]?.let { event.add("description", it) }
        request["location"]?.let { event.add("location", it) }
        // A call's or meeting's edit (crm/activity) names its texts, end and status in "chars".
        request.getAsJsonObject("chars")?.let { chars ->
            chars["finish"]?.asString?.let { event.addProperty("end", time(it)) }
            chars["theme"]?.let { event.add("header", it) }
            chars["description"]?.let { event.add("description", it) }
            chars["status"]?.let { event.getAsJsonObject("data")?.getAsJsonObject("data")?.add("status", it) }
        }
    }

    private fun time(iso: String): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = UTC }
        .format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = UTC }.parse(iso))

    companion object {
        private val UTC = TimeZone.getTimeZone("UTC")
        private val EVENT_PATH = Regex("v1/(crm/activity|zimbra/appointment)/([^/]+)")
        private val FINISH_PATH = Regex("v1/communicative/(\\d+)/updateinfo")
        private val OMNI_TOKENS_PATH = Regex("v1/catalogs/omni-tokens/([^/]+)")
        private val CATALOGS = mapOf(
            "v1/catalogs/show_close_criteria/list" to "showCloseCriteria",
            "v1/catalogs/show_close_criteria_types/list" to "showCloseCriteriaTypes"
        )
        /** The file part of a multipart upload: its file name and its content. */
        private val FILE_PART = Regex("name=\"file\"; filename=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL)

        /**
         * The files uploaded here (the chats' and an object's layouts), their contents by the links given for them, one
         * char a byte (ISO-8859-1), as uploaded.
         */
        val uploads: MutableMap<String, String> = ConcurrentHashMap()
    }
}
