package backendstandin

import backendstandin.BackendStandIn.Call
import backendstandin.BackendStandIn.Companion.ok
import backendstandin.BackendStandIn.Reply
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.veltario.riesenv.EnvironmentHolder
import java.io.File
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * STAND-IN routes of the backend for the old tickets screens (a city that is not a space city): the Ries REST ticket
 * list and its counts, a ticket's documents (and each one's file), stage, comments (with their authors from the staff),
 * reward, deposit, its client's registration with the builder PIK and the specialists who may be told of its documents, the
 * client's duplicates (clients sharing a phone), a mortgage ticket's letters of approval, the letter templates of a compilation, the online contracts' templates
 * and forms, the cities of other regions, the staff (or their count) by the phone book's filter, a lawyer's documents
 * and a deal's counter tickets, and what the editor and the card send (a new or edited ticket, a lawyer's ticket, a comment,
 * cancel and restore, deferral and back into work, transfer, transfer to another region, a shared file, a document's new
 * type, a specialist told, a client fixed in PIK, the client chosen among the duplicates, a new object for the ticket,
 * a realtor's visit to the object, a photo shared to the ticket's object, a reward's form saved and the deal opened for its calculation).
 * Tickets are held in memory, the records of ticketsold.json to begin with; the list answers those that pass the
 * request's filter, a page at a time.
 */
class TicketsOldRoutes(
    recordsFile: File = File("stubs/backendstandin/ticketsold.json"),
    usersFile: File = File("stubs/backendstandin/records.json"),
    /** The photos or layouts of an old object (its id, the kind), held where its editing lists them. */
    private val objectFiles: (Long, String) -> JsonArray = { _, _ -> JsonArray() },
    /** The tickets that the shows of a user (their login) name, the other side's ticket of a show of their object too. */
    private val showTickets: (String) -> List<String> = { emptyList() }
) : BackendStandIn.Routes {

    private val tickets: MutableList<JsonObject> = JsonParser.parseString(recordsFile.readText()).asJsonObject
        .getAsJsonArray("tickets").map { it.asJsonObject }.toMutableList()
    private val templates: List<JsonObject> = JsonParser.parseString(recordsFile.readText()).asJsonObject
        .getAsJsonArray("templates").map { it.asJsonObject }
    /** The online contracts' templates, each with the ticket types it serves and its form's sections. */
    private val contractTemplates: List<JsonObject> = JsonParser.parseString(recordsFile.readText()).asJsonObject
        .getAsJsonArray("online_contract_templates").map { it.asJsonObject }
    /** The streets and districts of the catalogues (featuresold.json, objects.json), for a new object's address. */
    private val places: Map<String, List<JsonObject>> = mapOf(
        "streets" to JsonParser.parseString(File("stubs/backendstandin/featuresold.json").readText()).asJsonObject.getAsJsonArray("streets"),
        "districts" to JsonParser.parseString(File("stubs/backendstandin/objects.json").readText()).asJsonObject.getAsJsonArray("districts")
    ).mapValues { (_, records) -> records.map { it.asJsonObject } }
    /** The documents a lawyer prepares for a deal (the lawyer's ticket's kinds of work). */
    private val lawyerDocuments: JsonArray = JsonParser.parseString(recordsFile.readText()).asJsonObject.getAsJsonArray("lawyer_documents")
    /** The kinds of tickets, each with its name. */
    private val ticketTypes: List<JsonObject> = JsonParser.parseString(recordsFile.readText()).asJsonObject
        .getAsJsonArray("ticket_types").map { it.asJsonObject }
    /** The cities of other regions that a ticket may be handed to. */
    private val regionalCities: List<JsonObject> = JsonParser.parseString(recordsFile.readText()).asJsonObject
        .getAsJsonArray("regional_cities").map { it.asJsonObject }
    private val users = JsonParser.parseString(usersFile.readText()).asJsonObject.getAsJsonArray("users")
        .map { it.asJsonObject }
    /** The staff: the users' profiles and their colleagues of ticketsold.json. */
    private val staff: List<JsonObject> = users.map { it.getAsJsonObject("profile") } +
        JsonParser.parseString(recordsFile.readText()).asJsonObject.getAsJsonArray("staff").map { it.asJsonObject }

    override fun ries(call: Call): Reply? {
        // A document's file, at the link its record gives (fetched without the token): the content the stand-in holds,
        // as a JSON string (it answers JSON only).
        FILE_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
            return document(match.groupValues[1].toLong())?.let { Reply(200, it["content"] ?: JsonPrimitive("")) }
        }
        val login = call.login ?: return null
        return when ("${call.method} ${call.path}") {
            "GET v1/tickets/count-my-tickets" -> ok(count(staffId(login)))
            "GET v1/tickets/list" -> ok(list(call.queries, staffId(login), showTickets(login)))
            "PATCH v1/tickets/transfer" -> transfer(JsonParser.parseString(call.body).asJsonObject)
            "POST v1/tickets/create" -> ok(JsonObject().apply {
                addProperty("ticket_id", create(JsonParser.parseString(call.body).asJsonObject, staffId(login)))
            })
            // The letter templates of a compilation of objects (type 1) or of new-complex flats (type 2).
            "GET v2/compilations/tpl" -> ok(JsonArray().apply {
                templates.filter { it["type_id"].asString == call.queries["type_id"] }.forEach { add(it) }
            })
            // The staff by name: the users' profiles and their colleagues (a comment's author, the realtor a ticket goes to,
            // the phone book's filter), or how many pass the filter (count=1).
            "GET v1/users/list" -> page(staff.sortedBy { it["fio"].asString }, call.queries).let { found ->
                ok(if (call.queries["count"] == "1") JsonObject().apply { addProperty("count", found.size().toString()) } else found)
            }
            // The documents a lawyer's ticket may be opened for, and a lawyer's ticket opened for a deal.
            "GET v1/urmodule/adv-doc" -> ok(lawyerDocuments)
            "POST v1/tickets/create-yur" -> ok(JsonObject().apply {
                addProperty("ticket_id", createLawyer(JsonParser.parseString(call.body).asJsonObject))
            })
            "GET v1/tickets/regional-cities" -> ok(page(regionalCities, call.queries))
            "POST v1/objects/create" -> createObject(JsonParser.parseString(call.body).asJsonObject)
            "POST v1/objects/visit" -> visit(JsonParser.parseString(call.body).asJsonObject)
            "POST v1/objects/upload-photos" -> uploadPhoto(call.body)
            else -> DOCUMENTS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }
                ?.let { ticket(it.groupValues[1].toLong()) }?.let { ok(documents(it)) }
                // The bank's letters of approval of a mortgage ticket: its documents of that type, each with its file's link.
                ?: APPROVAL_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { ticket(it.groupValues[1].toLong()) }?.let { ticket ->
                    ok(JsonArray().apply {
                        ticket.getAsJsonArray("documents")?.map { it.asJsonObject }?.filter { it["type_id"].asLong == APPROVAL_TYPE }
                            ?.forEach { add(JsonObject().apply { addProperty("link", link(it)) }) }
                    })
                }
                // The compilations sent for a ticket, and the objects of them all.
                ?: COMPILATIONS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }
                    ?.let { ticket(it.groupValues[1].toLong()) }?.let { ok(compilations(it)) }
                ?: COUNTER_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }
                    ?.let { ticket(it.groupValues[1].toLong()) }?.let { ok(counterTickets(it)) }
                ?: UPLOAD_PATH.matchEntire(call.path)?.takeIf { call.method == "POST" }
                    ?.let { ticket(it.groupValues[1].toLong()) }?.let { upload(it, call.body, staffId(login)) }
                // A document's new type (the deleted type, 376, for a deleted document).
                ?: DOCUMENT_PATH.matchEntire(call.path)?.takeIf { call.method == "PUT" }?.let { match ->
                    document(match.groupValues[1].toLong())?.let { document ->
                        document.addProperty("type_id", JsonParser.parseString(call.body).asJsonObject["type_id"].asLong)
                        ok(JsonObject().apply { addProperty("success", true) })
                    }
                }
                ?: EDIT_PATH.matchEntire(call.path)?.takeIf { call.method == "PUT" }
                    ?.let { ticket(it.groupValues[1].toLong()) }?.let { edit(it, JsonParser.parseString(call.body).asJsonObject) }
                // A ticket's client as the builder PIK holds them, and the request to register the client by the phone.
                ?: PIK_STATUS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { ticket(it.groupValues[1].toLong())?.get("pik") }
                    ?.let { ok(it) }
                ?: PIK_FIX_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
                    ticket(call.queries["ticketId"]?.toLongOrNull() ?: 0)
                        ?.takeIf { ticket -> ticket.getAsJsonObject("client").getAsJsonArray("phones").any { it.asJsonObject["phone"].asString == match.groupValues[1] } }
                        ?.let { ticket -> ok(fixInPik(ticket)) }
                }
                // The online contracts a ticket's type may have, and a template's form (its sections).
                ?: ONLINE_CONTRACT_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
                    val id = match.groupValues[2].toLong()
                    if (match.groupValues[1] == "templates") ticket(id)?.let { ticket ->
                        ok(JsonArray().apply {
                            contractTemplates.filter { ticket["type_id"] in it.getAsJsonArray("type_ids") }.forEach { template ->
                                add(JsonObject().apply { listOf("id", "subtype_contract", "template_id").forEach { add(it, template[it]) } })
                            }
                        })
                    } else contractTemplates.firstOrNull { it["id"].asLong == id }?.let { template ->
                        ok(JsonObject().apply { addProperty("form_data_exists", false); add("smartdoc", template["smartdoc"]) })
                    }
                }
                // The reward of a deal (its inf-list): the form's fields, the documents the deal needs, the deal's status.
                ?: INF_LIST_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
                    ticket(match.groupValues[2].toLong())?.getAsJsonObject("inf_list")?.get(match.groupValues[1])?.let { ok(it) }
                }
                // A reward's form saved, and the deal opened for the reward's calculation (its status then tells it).
                ?: INF_LIST_SAVE_PATH.matchEntire(call.path)?.takeIf { call.method == "POST" }
                    ?.let { ticket(it.groupValues[1].toLong()) }?.let { saveInfList(it, call.body) }
                ?: INF_LIST_DEAL_PATH.matchEntire(call.path)?.takeIf { call.method == "POST" }
                    ?.let { ticket(it.groupValues[1].toLong())?.getAsJsonObject("inf_list") }?.let { infList ->
                        infList.add("deal", JsonObject().apply {
                            addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                        })
                        ok(infList.getAsJsonObject("status").apply { addProperty("rieltorSalaryReady", true) })
                    }
                // A rent's object by its code: the object a ticket holds (a landlord's lease), its client, address and rental
                // (under a data of its own, as RentObjectResponse reads it).
                ?: RENT_OBJECT_PATH.matchEntire(call.path)?.takeIf { call.method == "POST" }?.let { match ->
                    tickets.firstOrNull { it.getAsJsonObject("objects")?.get("id")?.asString == match.groupValues[1] }?.let { held ->
                        val place = held.getAsJsonObject("objects")
                        ok(JsonObject().apply { add("data", JsonObject().apply {
                            add("object_id", place["id"])
                            add("client_name", held.getAsJsonObject("client")["fio"])
                            addProperty("address_full", listOfNotNull(place.getAsJsonObject("streets")?.get("name")?.asString,
                                place.getAsJsonObject("flats")?.get("house_num")?.asString).joinToString(", "))
                            add("price", place["price"])
                        }) })
                    }
                }
                ?: TICKET_PATH.matchEntire(call.path)?.let { match ->
                    ticket(match.groupValues[1].toLong())?.let { ticketCall(call, it, match.groupValues[2], staffId(login)) }
                }
        }
    }

    /** What the ticket card and its dialogs ask of one ticket: its stage, comments, specialists to tell, cancel, deferral. */
    private fun ticketCall(call: Call, ticket: JsonObject, action: String, staffId: Long): Reply? {
        // The body of an undelay is the JSON string "", not an object.
        val body = call.body.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) as? JsonObject }
        return when ("${call.method} $action") {
            "GET get-ticket-stage" -> ticket.getAsJsonArray("stages")?.let { stages ->
                ok(JsonObject().apply { add("allTicketStages", stages); add("currentStage", ticket["current_stage"]) })
            }
            "GET all-comments" -> ok(ticket.getAsJsonArray("notes") ?: JsonArray())
            // Its deposit: the day it was put on deposit, the days since and whether its documents are ready (none without a deposit).
            "GET deposit-info" -> ok(JsonObject().apply {
                ticket["date_deposit"]?.let { date ->
                    add("date_deposit", date)
                    addProperty("days_on_deposit", ChronoUnit.DAYS.between(LocalDate.parse(date.asString), LocalDate.now()))
                    add("docs_ready", ticket["docs_ready"])
                }
            })
            // The specialists who may be told of its documents: the broker of each of its mortgage tickets and the lawyer
            // of each lawyer's ticket of its deal (auditors are assigned to none here).
            "GET can-send-notifications" -> ok(JsonObject().apply {
                add("auditor", JsonArray())
                add("broker", JsonArray().apply {
                    ticket.getAsJsonArray("childTickets")?.map { it.asJsonObject }?.filter { it["type_id"].asString == "6" }
                        ?.forEach { child -> add(JsonObject().apply { add("ticket_id", child["ticket_id"]); addProperty("status", true) }) }
                })
                add("lawyer", JsonArray().apply {
                    listOf("ostcontractbuy", "ostcontractsell").flatMap { ticket.getAsJsonArray(it)?.map { it.asJsonObject }.orEmpty() }
                        .forEach { contract -> add(JsonObject().apply { add("ticket_id", contract["ticket_id"]); addProperty("status", true) }) }
                })
            })
            // A specialist told: the server notes it among the ticket's comments.
            "POST send-notification/broker", "POST send-notification/lawyer", "POST send-notification/auditor" -> {
                val notes = ticket.getAsJsonArray("notes") ?: JsonArray().also { ticket.add("notes", it) }
                notes.add(JsonObject().apply {
                    addProperty("note_id", notes.size() + 1L)
                    addProperty("note", body?.get("comment")?.asString ?: "The ${action.substringAfter('/')} is told of the documents")
                    addProperty("staff_id", staffId)
                    addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                })
                ok(JsonObject().apply { addProperty("isNoteCreated", true); addProperty("isTicketStatusChanged", true) })
            }
            "POST create-notes" -> {
                val notes = ticket.getAsJsonArray("notes") ?: JsonArray().also { ticket.add("notes", it) }
                val id = notes.size() + 1L
                notes.add(JsonObject().apply {
                    addProperty("note_id", id)
                    add("note", body!!["note"])
                    add("source", body["source"])
                    add("staff_id", body["staff_id"] ?: JsonPrimitive(staffId))
                    addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                })
                ok(JsonPrimitive(id))
            }
            "PATCH close" -> {
                ticket.addProperty("status", "canceled")
                ticket.add("close_status", body!!["close_status"])
                ticket.add("refuse_reason_id", body["refuse_reason_id"])
                ok(JsonObject().apply { addProperty("success", true) })
            }
            // Handed to another region: the server opens a ticket there for the city named and links it to this one.
            "POST regional" -> {
                val city = regionalCities.first { it["city_id"].asString == body!!["need_city"].asString }
                ticket.addProperty("regional_ticket_id", tickets.maxOf { maxOf(it["id"].asLong, it["regional_ticket_id"]?.asLong ?: 0) } + 1)
                ticket.add("need_city", city["city_id"])
                ticket.add("regionalTicket", JsonObject().apply {
                    add("cities", JsonObject().apply { add("id", city["city_id"]); add("name", city["name"]) })
                    addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE))
                    add("staff_id", body!!["staff_id"])
                    addProperty("is_space_ticket", false)
                    add("notes", JsonArray().apply { add(JsonObject().apply {
                        addProperty("note_id", 1); add("note", body["note"]); addProperty("staff_id", staffId)
                        addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                    }) })
                })
                ok(JsonObject().apply { addProperty("success", true) })
            }
            "PATCH delay" -> {
                ticket.addProperty("is_delayed", true)
                ticket.add("duedate", body!!["delayTo"])
                ok(JsonObject().apply { addProperty("success", true) })
            }
            // A deferred ticket back into work.
            "PATCH undelay" -> {
                ticket.addProperty("is_delayed", false)
                ok(JsonObject().apply { addProperty("success", true) })
            }
            // A cancelled ticket restored.
            "GET revival" -> {
                ticket.addProperty("status", "open")
                ok(JsonObject().apply { addProperty("success", true) })
            }
            // The search for the client's duplicates, and the ticket moved to the client chosen among them.
            "GET doubles" -> ok(doubles(ticket))
            "PUT set-client" -> tickets.firstOrNull { it.getAsJsonObject("client")["id"].asString == body!!["client_id"].asString }?.let { other ->
                ticket.add("client", other.getAsJsonObject("client").deepCopy())
                ok(JsonObject().apply { addProperty("success", true) })
            }
            else -> null
        }
    }

    /** The other clients who share a phone with the ticket's client, each with their tickets. */
    private fun doubles(ticket: JsonObject): JsonArray {
        val client = ticket.getAsJsonObject("client")
        val phones = client.getAsJsonArray("phones")?.mapNotNull { (it as? JsonObject)?.get("phone")?.asString }.orEmpty()
        return JsonArray().apply {
            tickets.filter { it.getAsJsonObject("client")["id"] != client["id"] }
                .filter { other -> other.getAsJsonObject("client").getAsJsonArray("phones")?.any { (it as? JsonObject)?.get("phone")?.asString in phones } == true }
                .groupBy { it.getAsJsonObject("client")["id"].asString }
                .forEach { (id, held) ->
                    add(JsonObject().apply {
                        addProperty("id", id)
                        add("fio", held.first().getAsJsonObject("client")["fio"])
                        add("tickets", JsonArray().apply {
                            held.forEach { other ->
                                add(JsonObject().apply {
                                    listOf("ticket_id", "type_id", "staff_id", "status", "created", "type").forEach { add(it, other[it]) }
                                    addProperty("client_id", id)
                                    add("staff", staff.firstOrNull { it["id"].asLong == other["staff_id"].asLong })
                                })
                            }
                        })
                    })
                }
        }
    }

    /** A new object for the ticket the form names: the ticket holds it (its address and its class's fields) from now on. */
    private fun createObject(body: JsonObject): Reply? {
        val ticket = ticket(body["ticket_id"].asLong) ?: return null
        val id = 8000L + tickets.count { it.has("objects") } + 1
        ticket.addProperty("object_id", id.toString())
        ticket.add("objects", JsonObject().apply {
            addProperty("id", id)
            add("city_id", body["city_id"])
            listOf("street_id" to "streets", "district_id" to "districts").forEach { (field, key) ->
                body[field]?.let { placeId ->
                    add(key, JsonObject().apply {
                        add("id", placeId)
                        add("name", places.getValue(key).firstOrNull { it["id"].asString == placeId.asString }?.get("name"))
                    })
                }
            }
            add(body["class"].asString, body["object_info"])
            addProperty("status", "prepared")
        })
        return ok(JsonObject().apply { addProperty("object_id", id); addProperty("status", "prepared") })
    }

    /**
     * A realtor's visit to a ticket's object, where the realtor stands (la, lo): fixed within [VISIT_RADIUS] metres of the
     * object, or farther when the realtor insists (is_major); else the distance is told (statuses 1, 2, 3).
     */
    private fun visit(body: JsonObject): Reply? {
        val ticket = tickets.firstOrNull { it.getAsJsonObject("objects")?.get("id")?.asString == body["object_id"].asString } ?: return null
        val place = ticket.getAsJsonObject("objects")
        val (la1, lo1, la2, lo2) = listOf(body["la"], body["lo"], place["la"], place["lo"]).map { Math.toRadians(it.asDouble) }
        val distance = (2 * 6_371_000 * Math.asin(Math.sqrt(Math.pow(Math.sin((la2 - la1) / 2), 2.0) +
            Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo1) / 2), 2.0)))).toLong()
        val status = when {
            distance <= VISIT_RADIUS -> 1
            body["is_major"]?.asBoolean == true -> 2
            else -> 3
        }
        if (status != 3) ticket.add("realtor_visit", JsonObject().apply {
            addProperty("is_available", true)
            addProperty("is_visited", true)
            addProperty("visit_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        })
        return ok(JsonObject().apply { addProperty("distonce", distance); addProperty("is_visited", status) })
    }

    /** Registers the ticket's client with PIK: the request's date and the date the registration holds until. */
    private fun fixInPik(ticket: JsonObject): JsonObject = JsonObject().apply {
        val now = LocalDateTime.now()
        add("promts", JsonObject().apply {
            addProperty("label", "The client is fixed in PIK")
            addProperty("date", now.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            addProperty("futureDate", now.plusDays(30).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
        })
        add("status", JsonObject().apply { addProperty("date", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))) })
        ticket.add("pik", this)
    }

    /**
     * Opens a ticket for the client the form names (the request's client, with the name that it makes up), or for a client
     * held (client_id): an internal ticket, which its parent ticket (parent_id) lists among its child tickets.
     */
    private fun create(body: JsonObject, staffId: Long): Long {
        val id = tickets.maxOf { it["id"].asLong } + 1
        val held = tickets.firstOrNull { it.getAsJsonObject("client")["id"].asString == body["client_id"]?.asString }?.getAsJsonObject("client")
        val client = held?.deepCopy() ?: body.getAsJsonArray("clients")?.firstOrNull()?.asJsonObject?.deepCopy() ?: JsonObject()
        if (held == null) client.addProperty("id", id + 4000)
        val names = listOf("last_name", "first_name").mapNotNull { key -> client[key]?.takeIf { it.isJsonPrimitive }?.asString }
        client.addProperty("fio", names.joinToString(" "))
        body["parent_id"]?.asString?.toLongOrNull()?.let(::ticket)?.let { parent ->
            (parent.getAsJsonArray("childTickets") ?: JsonArray().also { parent.add("childTickets", it) }).add(JsonObject().apply {
                addProperty("ticket_id", id)
                add("staff_id", body["broker_id"])
                addProperty("status", "open")
                add("type_id", body["type_id"])
                addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            })
        }
        tickets.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("ticket_id", id)
            addProperty("staff_id", body["staff_id"]?.asLong ?: staffId)
            addProperty("status", "open")
            add("type_id", body["type_id"])
            add("type", JsonObject().apply {
                addProperty("type_id", body["type_id"].asLong)
                add("type_name", ticketTypes.firstOrNull { it["type_id"].asLong == body["type_id"].asLong }?.get("type_name"))
            })
            addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE))
            add("client", client)
            listOf("is_delayed", "is_archived", "is_low_scored").forEach { addProperty(it, false) }
            addProperty("object_id", "0")
            add("city_id", body["city_id"])
        })
        return id
    }

    /**
     * The other side's tickets of a deal that a lawyer's ticket may join to [parent]: open or with a deposit, of its city,
     * sales for a purchase and the reverse, leases for a rent and the reverse.
     */
    private fun counterTickets(parent: JsonObject): JsonArray {
        val typeIds = KINDS.firstOrNull { (kind, typeIds) -> kind in COUNTERPARTS && parent["type_id"].asString in typeIds!! }
            ?.let { (kind, _) -> KINDS.toMap()[COUNTERPARTS.getValue(kind)] }.orEmpty()
        return JsonArray().apply {
            tickets.filter { it["city_id"] == parent["city_id"] && it["type_id"].asString in typeIds && it["status"].asString in listOf("open", "deposit") }
                .forEach { add(it) }
        }
    }

    /**
     * A lawyer's ticket for the deal of the buyer's and the seller's tickets sent, not yet assigned to a lawyer: each of
     * the two lists it among its contracts (ostcontractbuy, ostcontractsell).
     */
    private fun createLawyer(body: JsonObject): Long {
        val id = LAWYER_TICKETS_FROM + tickets.sumOf { it.getAsJsonArray("ostcontractbuy")?.size() ?: 0 } + 1
        listOf("buy_ticket_id" to "ostcontractbuy", "sell_ticket_id" to "ostcontractsell").forEach { (field, contracts) ->
            body[field]?.asString?.toLongOrNull()?.let(::ticket)?.let { side ->
                (side.getAsJsonArray(contracts) ?: JsonArray().also { side.add(contracts, it) }).add(JsonObject().apply {
                    addProperty("ticket_id", id)
                    add("yur_ticket", JsonArray().apply { add(JsonObject().apply {
                        addProperty("status", "open")
                        addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                    }) })
                })
            }
        }
        return id
    }

    /** The editor's changes to a ticket: its client's names as the form sends them. */
    private fun edit(ticket: JsonObject, body: JsonObject): Reply {
        val sent = body.getAsJsonArray("clients")?.firstOrNull()?.asJsonObject ?: JsonObject()
        val client = ticket.getAsJsonObject("client")
        listOf("first_name", "last_name").forEach { key -> sent[key]?.takeIf { it.isJsonPrimitive }?.let { client.add(key, it) } }
        client.addProperty("fio", listOf("last_name", "first_name").mapNotNull { client[it]?.asString }.joinToString(" "))
        return ok(JsonObject().apply { addProperty("success", true) })
    }

    /** Hands the ticket to the specialist named; the server answers a bare "success". */
    private fun transfer(body: JsonObject): Reply? {
        val ticket = ticket(body["ticketId"].asLong) ?: return null
        ticket.add("staff_id", body["toStaff"])
        ticket.add("transfer_reason_id", body["reason_id"])
        ticket.add("commission", body["commission"])
        return ok(JsonPrimitive("success"))
    }

    private fun staffId(login: String): Long =
        users.first { it["login"].asString == login }.getAsJsonObject("profile")["id"].asLong

    /** The tickets the user may see (held, opened for them: parent_staff_id, or named by a show of theirs) that pass the filter. */
    private fun list(queries: Map<String, String>, staffId: Long, shown: List<String>): JsonArray =
        page(tickets.filter { it["staff_id"].asLong == staffId || it["parent_staff_id"]?.asLong == staffId || it["id"].asString in shown }, queries)

    /** The records that pass the request's filter, a page (offset, limit) of them. */
    private fun page(records: List<JsonObject>, queries: Map<String, String>): JsonArray {
        val filter = queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
        val offset = queries["offset"]?.toIntOrNull() ?: 0
        val limit = queries["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        return JsonArray().apply {
            records.filter { filter == null || BackendStandIn.matches(it, filter) }.drop(offset).take(limit).forEach { add(it) }
        }
    }

    private fun compilations(ticket: JsonObject): JsonObject = JsonObject().apply {
        val sent = ticket.getAsJsonArray("compilations") ?: JsonArray()
        add("complilations", sent)
        add("objects", JsonObject().apply {
            val ids = JsonArray().apply {
                sent.map { it.asJsonObject }.filter { it["entities_type"].asString == "objects" }.forEach { addAll(it.getAsJsonArray("entities_ids")) }
            }
            addProperty("count", ids.size())
            add("ids", ids)
        })
    }

    private fun ticket(id: Long): JsonObject? = tickets.firstOrNull { it["id"].asLong == id }

    private fun document(id: Long): JsonObject? = tickets.flatMap { it.getAsJsonArray("documents")?.map { it.asJsonObject }.orEmpty() }
        .firstOrNull { it["id"].asLong == id }

    /** A ticket's documents: those it holds are loaded (each with the link of its file here), the types it still needs are wanted. */
    private fun documents(ticket: JsonObject): JsonObject {
        val loaded = JsonArray().apply {
            ticket.getAsJsonArray("documents")?.forEach { held ->
                add(held.asJsonObject.deepCopy().apply {
                    remove("content")
                    addProperty("link", link(held.asJsonObject))
                })
            }
        }
        val needed = ticket.getAsJsonArray("need_documents") ?: JsonArray()
        return JsonObject().apply {
            addProperty("loaded_count", loaded.size())
            addProperty("need_count", needed.size())
            add("loaded_documents", loaded)
            add("need_documents", needed)
        }
    }

    /**
     * Keeps what a reward's form sends (a JSON form, or one field as a web form) in the ticket's inf-list, under the
     * other agency's, the developer's, the mortgage's or the trade data's fields (by the key that marks each form) or
     * the deal's own; a value that names a record (another agency, a specialist, a street, a district) with its name.
     */
    private fun saveInfList(ticket: JsonObject, body: String): Reply {
        val sent: Map<String, String?> = if (body.trimStart().startsWith("{")) {
            JsonParser.parseString(body).asJsonObject.entrySet().associate { (key, value) -> key to value.takeUnless { it.isJsonNull }?.asString }
        } else {
            body.split('&').filter { it.isNotEmpty() }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        }
        val infList = ticket.getAsJsonObject("inf_list") ?: JsonObject().also { ticket.add("inf_list", it) }
        val form = infList.getAsJsonObject("fields")
            ?: JsonObject().apply { add("fields", JsonArray()); add("other_agency", JsonArray()) }.also { infList.add("fields", it) }
        val group = FORM_GROUPS.entries.firstOrNull { it.key in sent }?.value ?: "fields"
        val entries = form.getAsJsonArray(group) ?: JsonArray().also { form.add(group, it) }
        sent.forEach { (key, value) ->
            val entry = entries.map { it.asJsonObject }.firstOrNull { it["id"].asString == key }
                ?: JsonObject().apply { addProperty("id", key); addProperty("name", key); addProperty("required", false) }.also { entries.add(it) }
            val named = recordsNamed[key]?.let { records -> value?.let { id -> records().firstOrNull { it["id"].asString == id } } }
            entry.remove("relationShipValue")
            if (named == null) entry.addProperty("value", value)
            else entry.add("relationShipValue", JsonObject().apply { addProperty("id", value); add("value", named["name"] ?: named["fio"]) })
        }
        return ok(JsonPrimitive(true))
    }

    /** The records whose ids a reward's form sends under each key, with their names. */
    private val recordsNamed: Map<String, () -> List<JsonObject>> = mapOf(
        "other_agency_id" to { otherAgencies }, "sensei_id" to { staff }, "dep_user_id" to { staff },
        "oa_street_id" to { places.getValue("streets") }, "oa_district_id" to { places.getValue("districts") }
    )

    /** The other agencies of featuresold.json (a joint deal's other side), each with its id under "id". */
    private val otherAgencies: List<JsonObject> by lazy {
        JsonParser.parseString(File("stubs/backendstandin/featuresold.json").readText()).asJsonObject.getAsJsonArray("otherAgencies")
            .map { agency -> agency.asJsonObject.deepCopy().apply { add("id", get("ID")) } }
    }

    /**
     * A photo sent for an object (a ticket's object shared from another app; its multipart form: upload_file, order,
     * visible, object_id): the object's photos hold it from now on, under a link of the pictures here.
     */
    private fun uploadPhoto(body: String): Reply {
        val fields = FORM_FIELD.findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
        val objectId = fields.getValue("object_id").toLong()
        val photos = objectFiles(objectId, "photos")
        photos.add(JsonObject().apply {
            addProperty("id", (PHOTOS_FROM + ++photosUploaded).toString())
            addProperty("file_name", "${System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)}images/objects/$objectId/${FILE_NAME.find(body)!!.groupValues[1]}")
            listOf("order", "visible").forEach { addProperty(it, fields[it]) }
        })
        return ok(JsonObject().apply { addProperty("success", true) })
    }

    private var photosUploaded = 0

    /** The link of a document's file here. */
    private fun link(document: JsonObject): String =
        "${System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)}api/v1/documents/file/${document["id"]}/${document["name"].asString}.${document["ext"].asString}"

    /** Keeps the file of a multipart upload (its form fields: upload_file, utf8fn, type_id) as a document of the ticket. */
    private fun upload(ticket: JsonObject, body: String, staffId: Long): Reply {
        val fields = FORM_FIELD.findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
        val fileName = URLDecoder.decode(fields.getValue("utf8fn"), "UTF-8")
        val documents = ticket.getAsJsonArray("documents") ?: JsonArray().also { ticket.add("documents", it) }
        documents.add(JsonObject().apply {
            addProperty("id", tickets.sumOf { it.getAsJsonArray("documents")?.size() ?: 0 } + 7001)
            addProperty("type_id", fields.getValue("type_id").toLong())
            add("ticket_id", ticket["id"])
            addProperty("uploader_id", staffId)
            listOf("name", "name_doc").forEach { addProperty(it, fileName.substringBeforeLast('.')) }
            addProperty("ext", fileName.substringAfterLast('.', ""))
            add("content", fields["upload_file"]?.let { JsonPrimitive(it) })
            addProperty("date_upload", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        })
        return ok(JsonObject().apply { addProperty("success", true) })
    }

    /** The user's tickets (those the list answers) counted by status, for all of them and for each kind (type ids as the app groups them). */
    private fun count(staffId: Long): JsonObject {
        val own = tickets.filter { it["staff_id"].asLong == staffId || it["parent_staff_id"]?.asLong == staffId }
        return JsonObject().apply {
            KINDS.forEach { (kind, typeIds) ->
                val ofKind = own.filter { typeIds == null || it["type_id"].asString in typeIds }
                add(kind, JsonObject().apply {
                    STATUSES.forEach { (key, status) ->
                        addProperty(key, ofKind.count { ticket ->
                            if (status == "delayed") ticket["is_delayed"].asBoolean
                            else ticket["status"].asString == status && !ticket["is_delayed"].asBoolean
                        }.toString())
                    }
                })
            }
        }
    }

    companion object {
        private val DOCUMENTS_PATH = Regex("v1/documents/(\\d+)/ticket")
        private val COMPILATIONS_PATH = Regex("v2/compilation/(\\d+)")
        private val APPROVAL_PATH = Regex("v1/mortgage/getMortgageApproval/(\\d+)")
        /** The type of a bank's letter of approval among a ticket's documents. */
        private const val APPROVAL_TYPE = 60L
        private val COUNTER_PATH = Regex("v1/urmodule/get-counter-tickets/(\\d+)")
        /** The lawyers' tickets are numbered after this. */
        private const val LAWYER_TICKETS_FROM = 6000L
        private val COUNTERPARTS = mapOf("sale" to "buy", "buy" to "sale", "lease" to "rent", "rent" to "lease")
        private val UPLOAD_PATH = Regex("v1/documents/ticket/(\\d+)")
        /** The file name of a multipart form's file part. */
        private val FILE_NAME = Regex("filename=\"([^\"]+)\"")
        /** The photos uploaded here are numbered after this. */
        private const val PHOTOS_FROM = 9000L
        /** A part of a multipart form: its name and its value (a file's content for a file part). */
        private val FORM_FIELD = Regex("name=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL)
        private val TICKET_PATH = Regex("v1/tickets/(\\d+)/([\\w-]+(?:/\\w+)?)")
        private val EDIT_PATH = Regex("v1/tickets/(\\d+)")
        private val DOCUMENT_PATH = Regex("v1/documents/(\\d+)")
        private val FILE_PATH = Regex("v1/documents/file/(\\d+)/[^/]+")
        private const val VISIT_RADIUS = 500L
        private val PIK_STATUS_PATH = Regex("v1/pik/get-status-client/(\\d+)")
        private val PIK_FIX_PATH = Regex("v1/pik/check-doubles-ticket-pik/([^/]+)")
        private val ONLINE_CONTRACT_PATH = Regex("v1/online-contract/get-(templates|fields)/(\\d+)")
        private val INF_LIST_PATH = Regex("v1/inf-list/get-(fields|docs|status)/(\\d+)")
        private val INF_LIST_SAVE_PATH = Regex("v1/inf-list/save/(\\d+)")
        private val INF_LIST_DEAL_PATH = Regex("v1/inf-list/create/(\\d+)/deal")
        /** The key that marks each of a reward's forms, and the fields of the inf-list it fills. */
        private val FORM_GROUPS = mapOf("is_other_agency" to "other_agency", "with_developer" to "developer", "pay_type" to "mortgage", "names_for_psa" to "deals")
        private val RENT_OBJECT_PATH = Regex("v1/inf-list/get-rent-object/\\d+/(\\d+)")
        private val KINDS = listOf(
            "all" to null,
            "sale" to listOf("2", "10", "15", "145"),
            "buy" to listOf("3", "11", "14", "7", "146"),
            "rent" to listOf("5", "12", "16"),
            "lease" to listOf("4", "13", "17"),
            "mortgage" to listOf("6")
        )
        private val STATUSES = listOf(
            "open" to "open", "delayed" to "delayed", "deposit" to "deposit",
            "closed" to "closed", "success_closed" to "successfully_closed", "cancelled" to "canceled"
        )
    }
}
