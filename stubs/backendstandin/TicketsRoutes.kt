package backendstandin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.veltario.riesenv.EnvironmentHolder
import java.io.File

/**
 * STAND-IN routes of the tickets' screens (Space operations of MobileInternalBusiness' tickets): each user's tickets,
 * counted by category and status and listed page by page through the list's filter, their mortgage tasks, and the
 * tickets created from the editor, held beside those of tickets.json, and the editor's changes to them; for a ticket,
 * the online contracts' templates and its client's data, the object form's fields and the object it creates (with its
 * card), the check before a reward, the deal sent with its new reward task, and the sticking declaration types; the ticket stages' catalogue;
 * the sources of an office's tickets; a ticket's price; a ticket added to or removed from the favourites; the transfer to another region (its cities, their
 * recommended realtor, the linked ticket), a ticket sent from another region accepted or refused, and a ticket's
 * recommendations; the fixation of a ticket's client with builders; the comments of a mortgage ticket or a task; the
 * realtor's survey of a ticket (its questions, answers, the documents they call for and their list sent to the chat
 * bot); a photographer's shoots of a day, a ticket's documents' files and those uploaded to them (Ries).
 */
class TicketsRoutes(recordsFile: File = File("stubs/backendstandin/tickets.json")) : BackendStandIn.Routes {

    private val tickets: MutableList<JsonObject> =
        JsonParser.parseString(recordsFile.readText()).asJsonObject.getAsJsonArray("tickets").map { it.asJsonObject }.toMutableList()

    private val records = JsonParser.parseString(recordsFile.readText()).asJsonObject

    private val sources: List<JsonObject> = records.getAsJsonArray("sources").map { it.asJsonObject }

    // The files uploaded to tickets' documents, their contents by the names they are held under.
    private val files = java.util.concurrent.ConcurrentHashMap<String, String>()

    private val comments: MutableList<JsonObject> = records.getAsJsonArray("comments").map { it.asJsonObject }.toMutableList()

    // The recommendations (Ries) that the backend's metrics give a ticket, in their groups: about the ticket, its object and its client.
    override fun ries(call: BackendStandIn.Call): BackendStandIn.Reply? =
        RECOMMENDATIONS_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" && call.login != null }?.let { match ->
            BackendStandIn.ok(JsonObject().apply {
                add("rec_groups", records.getAsJsonArray("recommendations").map { it.asJsonObject }
                    .firstOrNull { it["ticketId"].asLong == match.groupValues[1].toLong() }?.get("rec_groups")
                    ?: JsonObject().apply { listOf("ticket", "object", "client").forEach { add(it, JsonArray()) } })
            })
        } ?: FILE_PATH.matchEntire(call.path)?.takeIf { call.method == "GET" }?.let { match ->
            // A ticket's file by its name: one uploaded here, its bytes as uploaded; one of tickets.json empty.
            files[match.groupValues[1]]?.let { BackendStandIn.Reply(200, JsonNull.INSTANCE, it.toByteArray(Charsets.ISO_8859_1)) }
                ?: records.getAsJsonArray("documents").flatMap { it.asJsonObject.getAsJsonArray("attachments") }
                    .firstOrNull { it.asJsonObject["path"].asString == match.groupValues[1] }?.let { BackendStandIn.Reply(200, JsonPrimitive("")) }
        } ?: upload(call) ?: photographing(call) ?: internalTickets(call)

    // A file uploaded for a ticket's document (the multipart part "file"), held under a name of its own, with its link.
    private fun upload(call: BackendStandIn.Call): BackendStandIn.Reply? {
        if (call.method != "POST" || call.path != "v1/upload/ecosystemDocuments" || call.login == null) return null
        val name = FILE_PART.find(call.body)!!.groupValues[1]
        // The content one char a byte (ISO-8859-1), as uploaded.
        val content = FILE_PART.find(String(call.bytes, Charsets.ISO_8859_1))!!.groupValues[2]
        val held = "${files.size + 1}-$name"
        files[held] = content
        return BackendStandIn.ok(JsonObject().apply {
            addProperty("path", held)
            addProperty("link", "${System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)}api/v1/files/$held")
        })
    }

    private fun surveyOf(ticket: JsonObject): JsonObject? =
        records.getAsJsonArray("realtorSurveys").map { it.asJsonObject }.firstOrNull { it["ticketId"] == ticket["id"] }

    // A survey's questions, each answer checked where the realtor chose it, and the documents called for by the chosen answers.
    private fun surveyQuestions(survey: JsonObject): JsonObject {
        val chosen = survey.getAsJsonObject("answers")
        return JsonObject().apply {
            add("survey", JsonObject().apply {
                add("id", survey["id"])
                add("documents", JsonArray().apply {
                    survey.getAsJsonArray("documents").map { it.asJsonObject }.filter { document ->
                        document.getAsJsonArray("forAnswers").any { answer -> chosen.entrySet().any { answer in it.value.asJsonArray } }
                    }.forEach { add(it.deepCopy().apply { remove("forAnswers") }) }
                })
            })
            add("surveyQuestionsAndAnswers", JsonArray().apply {
                survey.getAsJsonArray("questions").map { it.asJsonObject }.forEach { question ->
                    add(question.deepCopy().apply {
                        getAsJsonArray("answers").forEach {
                            it.asJsonObject.addProperty("isChecked", chosen[question["questionId"].asString]?.asJsonArray?.contains(it.asJsonObject["answerId"]) == true)
                        }
                    })
                }
            })
            add("surveyQuestionsAutoCheckedAnswer", JsonArray())
        }
    }

    // The answers sent replace those held for their questions.
    private fun answer(survey: JsonObject, request: JsonObject): BackendStandIn.Reply {
        request.getAsJsonArray("questionsAndAnswers").forEach {
            survey.getAsJsonObject("answers").add(it.asJsonObject["questionId"].asString, it.asJsonObject["answerIds"])
        }
        return BackendStandIn.Reply(200, JsonObject())
    }

    // Files uploaded to a ticket's document go to the document of their type (a new one if the ticket has none of it).
    private fun addDocument(ticket: JsonObject, request: JsonObject): BackendStandIn.Reply {
        val documents = records.getAsJsonArray("documents")
        val typeId = request["typeId"]?.takeIf { !it.isJsonNull }
        val document = documents.map { it.asJsonObject }.firstOrNull { it["ticketId"].asLong == ticket["id"].asLong && it["typeId"] == typeId }
            ?: JsonObject().apply {
                add("ticketId", ticket["id"]); add("typeId", typeId); add("attachments", JsonArray())
                documents.add(this)
            }
        val attachments = documents.flatMap { it.asJsonObject.getAsJsonArray("attachments").map { it.asJsonObject } }
        request.getAsJsonArray("attachments").forEachIndexed { index, sent ->
            document.getAsJsonArray("attachments").add(sent.asJsonObject.deepCopy().apply {
                addProperty("documentId", (attachments.maxOfOrNull { it["documentId"].asLong } ?: 0L) + 1)
                addProperty("attachmentId", (attachments.maxOfOrNull { it["attachmentId"].asLong } ?: 0L) + 1 + index)
                addProperty("path", this["path"].asString.substringAfterLast('/'))
                add("size", JsonObject().apply { addProperty("width", 0); addProperty("height", 0) })
                addProperty("inCart", false)
                addProperty("createdAt", nowIso())
            })
        }
        return BackendStandIn.Reply(200, JsonObject())
    }

    // s11-tickets: a photographer's shoots (photoTickets, each on the day "inDays" after the stand-in's day, at its time):
    // those of the day asked, page by page, and one by id; a shoot's notes.
    private fun photographing(call: BackendStandIn.Call): BackendStandIn.Reply? {
        val own = records.getAsJsonArray("photoTickets").map { it.asJsonObject }.filter { call.method == "GET" && it["owner"].asString == call.login }
        fun shoot(record: JsonObject) = record.deepCopy().apply {
            val started = "${java.time.LocalDate.now().plusDays(remove("inDays").asLong)} ${remove("time").asString}"
            add("lastAction", JsonObject().apply { addProperty("started", started) })
            remove("owner")
        }
        PHOTO_LIST_PATH.matchEntire(call.path)?.let { match ->
            val day = java.time.LocalDate.parse(match.groupValues[1])
            return BackendStandIn.ok(JsonArray().apply {
                own.filter { java.time.LocalDate.now().plusDays(it["inDays"].asLong) == day }
                    .drop(call.queries["offset"]?.toInt() ?: 0).take(call.queries["limit"]?.toInt() ?: 25).forEach { add(shoot(it)) }
            })
        }
        // A shoot's notes that pass the request's filter, and a note written on it (create-notes answers the note's id).
        PHOTO_NOTES_PATH.matchEntire(call.path)?.let { match ->
            val notes = records.getAsJsonArray("photoTickets").map { it.asJsonObject }
                .firstOrNull { it["owner"].asString == call.login && it["ticket_id"].asLong == match.groupValues[1].toLong() }
                ?.getAsJsonArray("notes") ?: return null
            if (call.method == "GET" && match.groupValues[2] == "notes") return BackendStandIn.ok(JsonArray().apply {
                val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }
                notes.map { it.asJsonObject }.filter { filter == null || BackendStandIn.matches(it, filter) }.forEach { add(it) }
            })
            if (call.method != "POST" || match.groupValues[2] != "create-notes") return null
            val note = JsonParser.parseString(call.body).asJsonObject.deepCopy().apply {
                addProperty("note_id", notes.size() + 1L)
                addProperty("created", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            }
            notes.add(note)
            return BackendStandIn.ok(note["note_id"])
        }
        return PHOTO_VIEW_PATH.matchEntire(call.path)?.let { match ->
            own.firstOrNull { it["ticket_id"].asLong == match.groupValues[1].toLong() }?.let { BackendStandIn.ok(shoot(it)) }
        }
    }

    override fun space(operation: String, body: JsonElement?, login: String, params: JsonElement?): BackendStandIn.Reply? {
        val own = tickets.filter { it["owner"].asString == login }
        // A by-id operation answers for a ticket of the user only.
        val ticket = params?.asJsonObject?.get("ticketId")?.asLong?.let { id -> own.firstOrNull { it["id"].asLong == id } }
        return when (operation) {
            "countMyTickets" -> BackendStandIn.Reply(200, count(own.filter { inFilter(it, body!!.asJsonObject.getAsJsonObject("filter")) }))
            "getMyTicketsList" -> BackendStandIn.Reply(200, page(own, body!!.asJsonObject))
            "getCatalogItems" -> body!!.asJsonObject["catalogName"]?.asString?.takeIf { it == "ticketStages" }
                ?.let { BackendStandIn.Reply(200, records.getAsJsonArray("ticketStages")) }
            "createTicketWithClient" -> BackendStandIn.Reply(200, JsonObject().apply { addProperty("ticketId", create(body!!.asJsonObject, login)) })
            "editTicket" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { edit(it, request) }
            }
            "getMyTicketById" -> ticket?.let { BackendStandIn.Reply(200, detail(it)) }
            "getTicketSources" -> ticket?.let { BackendStandIn.Reply(200, sourcesOf(it)) }
            // The sources of an office's new tickets (the same for every office here) whose title holds the text typed.
            "getTicketSourcesDetail" -> params?.asJsonObject?.takeIf { it.has("officeId") }?.let { request ->
                val typed = request["fastFilter"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                BackendStandIn.Reply(200, JsonArray().apply { sources.filter { it["title"].asString.contains(typed, ignoreCase = true) }.forEach { add(it) } })
            }
            "getMyTicketComments" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { BackendStandIn.Reply(200, commentsOf(it, request)) }
            }
            "createCommentToMyTicket" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { comment(it, request, login) }
            }
            // A DataList goes out as an object keyed by index: one list of reasons per type asked for.
            "getCancelReasons" -> BackendStandIn.Reply(200, JsonObject().apply {
                body!!.asJsonObject.getAsJsonArray("ticketTypes").forEachIndexed { index, type -> add(index.toString(), reasonsFor("cancelReasons", type.asLong)) }
            })
            "getDeferringReasons" -> BackendStandIn.Reply(200, reasonsFor("deferringReasons", params!!.asJsonObject["ticketType"].asLong))
            "getDocumentTypes" -> ticket?.let { BackendStandIn.Reply(200, records.getAsJsonArray("documentTypes")) }
            "getDocuments" -> ticket?.let { BackendStandIn.Reply(200, documentsOf(it)) }
            "addDocuments" -> ticket?.let { addDocument(it, body!!.asJsonObject) }
            // The realtor's survey of a ticket: offered where the ticket has one; its questions with the answers held and the
            // documents that those answers call for; the answers kept; its end and the list sent to the chat bot taken.
            "checkAvailableSurvey" -> ticket?.let { BackendStandIn.Reply(200, JsonObject().apply { addProperty("isAvailableSurvey", surveyOf(it) != null) }) }
            "getSurveyQuestionsByTicketId" -> ticket?.let(::surveyOf)?.let { BackendStandIn.Reply(200, surveyQuestions(it)) }
            "setRealtorSurveyAnswers" -> body!!.asJsonObject.let { request ->
                own.firstNotNullOfOrNull { surveyOf(it)?.takeIf { survey -> survey["id"] == request["surveyId"] } }?.let { answer(it, request) }
            }
            "setRealtorSurveyDone", "sendDocumentsList" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"] == request["ticketId"] }?.let(::surveyOf)
                    ?.takeIf { request["surveyId"] == null || it["id"] == request["surveyId"] }?.let { BackendStandIn.Reply(200, JsonObject()) }
            }
            "cancelTicket" -> ticket?.let { cancel(it, body!!.asJsonObject["reason"].asLong) }
            "setDeferredTicket" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { defer(it, request) }
            }
            "getTransferTicketsReasons" -> BackendStandIn.Reply(200, records.getAsJsonArray("transferReasons"))
            "getUsersForTransferTicket" -> ticket?.let { BackendStandIn.Reply(200, colleaguesFor(body!!.asJsonObject, login)) }
            "addTransferredTickets" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { transfer(it, request) }
            }
            "getDemands" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { BackendStandIn.Reply(200, demandsOf(it, request)) }
            }
            "getMortgageTicketData" -> params!!.asJsonObject["taskId"]?.takeIf { !it.isJsonNull }?.asLong?.let { mortgageTicket(own, it) }
            "getInternalTasks" -> ticket?.let { BackendStandIn.Reply(200, internalTasksOf(it, params!!.asJsonObject["tab"].asLong)) }
            "getContractsJournals" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { BackendStandIn.Reply(200, journalsOf(it, request)) }
            }
            "getJuristicTemplatesList" -> ticket?.let { BackendStandIn.Reply(200, templatesFor(it)) }
            "getClients" -> ticket?.let { BackendStandIn.Reply(200, JsonArray().apply {
                it["clientId"]?.let { id -> add(JsonObject().apply { add("userId", id) }) }
            }) }
            "getClientDataFields" -> ticket?.let { BackendStandIn.Reply(200, clientFieldsOf(it)) }
            "getObjectCreatingFields" -> ticket?.let { BackendStandIn.Reply(200, records.getAsJsonArray("objectCreatingFields")) }
            "createObject" -> ticket?.let { createObject(it, body!!.asJsonObject) }
            // The card of an object created here, by its id or its ticket's; the others are FeaturesBRoutes'.
            "getObjectCard" -> params!!.asJsonObject["ticketId"].let { id ->
                tickets.firstNotNullOfOrNull { held -> held.getAsJsonObject("object")?.takeIf { it["id"] == id || held["id"] == id } }
            }?.let { BackendStandIn.Reply(200, it) }
            "checkBeforeCreateReward" -> ticket?.let { BackendStandIn.Reply(200, rewardCheckOf(it)) }
            "createDealAndRewardTask" -> ticket?.let { reward(it, body!!.asJsonObject) }
            // The reward's related ticket, searched by its number: the user's other tickets whose number holds the one typed,
            // the page asked.
            "searchRelatedTicket" -> body!!.asJsonObject.let { request ->
                BackendStandIn.Reply(200, JsonArray().apply {
                    own.filter { it["id"] != request["ticketId"] && request["fastFilter"].asString in it["id"].asString }
                        .drop(request["offset"].asInt).take(request["limit"].asInt)
                        .forEach { related -> add(JsonObject().apply {
                            listOf("id", "status").forEach { add(it, related[it]) }
                            add("typeId", related["type"])
                            addProperty("createdAt", "${related["createdAt"].asString.take(10)}T00:00:00.000Z")
                            add("clientFullName", related["clientFio"])
                        }) }
                })
            }
            "getStickingDeclarationType" -> ticket?.let { BackendStandIn.Reply(200, records.getAsJsonArray("stickingDeclarationTypes")) }
            // The transfer to another region: the cities whose offices may take a ticket of the user's office, the realtor
            // recommended there, and the linked ticket that the chosen office opens.
            "getCitiesForRegionalTicket" -> BackendStandIn.Reply(200, regionalCitiesFor(body!!.asJsonObject))
            "searchRecommendedRealtor" -> regionalCity(params!!.asJsonObject["officeId"].asLong)?.let { BackendStandIn.Reply(200, recommendedRealtor(it)) }
            "createRegionalTicket" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { linkToRegion(it, request) }
            }
            // A lawyer's task for a ticket: the lawyers' working hours and the documents they prepare in the ticket's office,
            // the buyers' tickets that were shown the ticket's object, and the task that the form creates.
            "getJuristWorkTime" -> BackendStandIn.Reply(200, inOffice("juristWorkTimes", params!!.asJsonObject["officeId"].asLong))
            "getJuristicDocumentsPackage" -> BackendStandIn.Reply(200, inOffice("juristicDocuments", params!!.asJsonObject["officeId"].asLong))
            "getShowsCounterTickets" -> ticket?.let { BackendStandIn.Reply(200, counterTicketsOf(it, params!!.asJsonObject)) }
            // The price of a ticket that names one (any user's: the counter ticket of a lawyer's task), in the ticket's currency.
            "getTicketPrice" -> params?.asJsonObject?.get("ticketId")?.asLong?.let { id -> tickets.firstOrNull { it["id"].asLong == id && it.has("price") } }
                ?.let { priced ->
                    BackendStandIn.Reply(200, JsonObject().apply {
                        addProperty("id", 1); add("ticketId", priced["id"]); add("price", priced["price"])
                        add("currencyId", priced["currencyId"] ?: JsonPrimitive(1))
                    })
                }
            // The editor's search for the clients who already have the phone typed, with their tickets.
            "searchClientDoubles" -> BackendStandIn.Reply(200, doublesOf(body!!.asJsonObject["phone"].asString))
            "createTaskWithTicket" -> ticket?.let { BackendStandIn.Reply(200, JsonObject().apply { addProperty("taskId", lawyerTask(it, body!!.asJsonObject)) }) }
            // s11-tickets: the list under a filter comes grouped by realtor (the operation's id as the app names it): the
            // user's own tickets, under the user's id.
            "getMyTicketsListGropedByRealtor" -> BackendStandIn.Reply(200, JsonArray().apply {
                page(own, body!!.asJsonObject).takeIf { it.size() > 0 }?.let { found ->
                    add(JsonObject().apply { addProperty("userId", userIdOf(login)); add("tickets", found) })
                }
            })
            "getAllMortgageTasks" -> BackendStandIn.Reply(200, mortgageTasksPage(own, body!!.asJsonObject))
            // A ticket sent from another region, accepted by the user.
            "addAcceptOfRegionalTickets" -> ticket?.let {
                it.addProperty("notificationOfRegionalTicket", true)
                BackendStandIn.Reply(200, JsonObject())
            }
            // A ticket of the user (the body's entityId) added to or removed from the favourites.
            "addFavorites", "deleteFavorites" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["entityId"].asLong }?.let {
                    it.addProperty("isFavorite", operation == "addFavorites")
                    BackendStandIn.Reply(200, JsonObject())
                }
            }
            // The reasons to refuse such a ticket, and a refusal: the ticket goes back from the user.
            "getReasonsForRefuseOfRegionalTicket" -> BackendStandIn.Reply(200, records.getAsJsonArray("regionalRefuseReasons"))
            "refuseOfRegionalTicket" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { refused ->
                    tickets.remove(refused)
                    BackendStandIn.Reply(200, JsonObject())
                }
            }
            // The fixation of the ticket's client with the builders (PIK 1 and Samolet 2, one phone each): each builder's
            // fixation, dated once it was asked for, and the fixation asked for with some of them, which each accepts.
            "getFixationsByTicketId" -> ticket?.let {
                BackendStandIn.Reply(200, JsonArray().apply {
                    listOf(1L, 2L).forEach { builder ->
                        add(JsonObject().apply {
                            addProperty("id", builder)
                            addProperty("phoneNumbersCountAvailableToFixation", 1)
                            addProperty("fixationDate", fixations[it["id"].asLong to builder])
                        })
                    }
                })
            }
            "requestToFixation" -> body!!.asJsonObject.let { request ->
                own.firstOrNull { it["id"].asLong == request["ticketId"].asLong }?.let { fixed ->
                    BackendStandIn.Reply(200, JsonArray().apply {
                        request.getAsJsonArray("builderIds").forEach { builder ->
                            fixations[fixed["id"].asLong to builder.asLong] = nowIso()
                            add(JsonObject().apply { add("id", builder); addProperty("isSendedToFixation", true) })
                        }
                    })
                }
            }
            // The comments of a mortgage ticket or of a task (topics 47 and 5), oldest first, the page asked for, and a
            // comment of the user added to them.
            "getComments" -> body!!.asJsonObject.takeIf { it["topic"].asLong in COMMENT_TOPICS }?.let { request ->
                BackendStandIn.Reply(200, JsonArray().apply {
                    topicComments.filter { it["topic"] == request["topic"] && it["topicId"] == request["topicId"] }
                        .drop(request["offset"].asInt).take(request["limit"].asInt).forEach { add(it) }
                })
            }
            "addComment" -> body!!.asJsonObject.takeIf { it["topic"].asLong in COMMENT_TOPICS }?.let { request ->
                BackendStandIn.Reply(200, addTopicComment(request["topic"], request["topicId"], request["comment"], request["authorId"], login))
            }
            else -> internalTickets(operation, params, body, own, login) ?: ticketsForSelect(operation, body, login) ?: stickerForms(operation, params, body, own)
        }
    }

    private val topicComments = mutableListOf<JsonObject>()

    /** Keeps a [comment] of the user [login] (their id [authorId]) to the [topic]'s [topicId], numbered and dated here. */
    private fun addTopicComment(topic: JsonElement, topicId: JsonElement, comment: JsonElement, authorId: JsonElement, login: String) =
        JsonObject().apply {
            addProperty("id", topicComments.size + 1L)
            add("topic", topic)
            add("topicId", topicId)
            add("comment", comment)
            addProperty("createdAt", nowIso())
            add("user", JsonObject().apply { add("id", authorId); addProperty("fullName", login) })
        }.also { topicComments += it }

    // The date (ISO, UTC) each builder fixed the client of a ticket: by ticket and builder id.
    private val fixations = mutableMapOf<Pair<Long, Long>, String>()

    // Now, as the Space API writes its dates (ISO, UTC).
    private fun nowIso() = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .format(java.time.LocalDateTime.now(java.time.ZoneOffset.UTC))

    private fun spaceProfileOf(login: String) = JsonParser.parseString(File("stubs/backendstandin/records.json").readText()).asJsonObject
        .getAsJsonArray("users").map { it.asJsonObject }.first { it["login"].asString == login }.getAsJsonObject("spaceProfile")

    private fun userIdOf(login: String) = spaceProfileOf(login)["id"].asLong

    // The online contracts' templates that a ticket's type may use, with the fields each lets the user fill.
    private fun templatesFor(ticket: JsonObject) = JsonArray().apply {
        records.getAsJsonArray("contractTemplates").map { it.asJsonObject }
            .filter { template -> template.getAsJsonArray("ticketTypes").any { it.asLong == ticket["type"].asLong } }
            .forEach { add(it.deepCopy().apply { remove("ticketTypes") }) }
    }

    // The client's data for a contract: the client's last and first name (text fields) as the ticket holds them.
    private fun clientFieldsOf(ticket: JsonObject) = JsonObject().apply {
        val names = ticket["clientFio"].asString.split(" ")
        add("fields", JsonArray().apply {
            listOf("lastName", "firstName").forEachIndexed { index, key ->
                add(JsonObject().apply {
                    addProperty("type", 1)
                    addProperty("key", key)
                    addProperty("title", key)
                    addProperty("value", names.getOrNull(index))
                    addProperty("required", true)
                })
            }
        })
        add("props", JsonObject())
    }

    // Before a reward: whether each required document type has a document, and whether the ticket's documents are archived and registered.
    private fun rewardCheckOf(ticket: JsonObject) = JsonObject().apply {
        val typesHeld = records.getAsJsonArray("documents").map { it.asJsonObject }
            .filter { it["ticketId"].asLong == ticket["id"].asLong }.map { it["typeId"].asLong }
        addProperty("hasAllRequiredDocuments", records.getAsJsonArray("documentTypes").map { it.asJsonObject }
            .filter { it["requirement"].asInt == 1 }.all { it["id"].asLong in typesHeld })
        addProperty("hasAllArchivedDocuments", ticket["documentsArchived"]?.asBoolean ?: false)
        addProperty("hasAllRegisteredDocuments", ticket["documentsRegistered"]?.asBoolean ?: false)
    }

    // A new object of the ticket from the object form's fields: of the type chosen, at the address found for the one chosen
    // and the house typed (featuresb.json's office addresses), with the area and price typed, every field sent held as it came.
    // The ticket holds it (its objectId) and goes to prelisting, as the answer's action says (10: created for prelisting).
    private fun createObject(ticket: JsonObject, request: JsonObject): BackendStandIn.Reply? {
        val address = JsonParser.parseString(File("stubs/backendstandin/featuresb.json").readText()).asJsonObject.getAsJsonArray("officeAddresses")
            .map { it.asJsonObject }.firstOrNull { it["id"] == request["addressId"] } ?: return null
        val id = 8500L + tickets.count { it.has("object") } + 1
        ticket.addProperty("objectId", id)
        ticket.addProperty("status", 8)
        ticket.add("object", JsonObject().apply {
            addProperty("id", id)
            addProperty("ticketObject", id)
            add("status", ticket["status"])
            add("objectType", request["type"])
            add("ticketType", ticket["type"])
            addProperty("price", request["price"]?.asString?.filter(Char::isDigit)?.toLongOrNull() ?: 0L)
            addProperty("currencyId", request["prices.currencyId"]?.asString?.toLongOrNull())
            addProperty("area", request["totalArea"]?.asString?.toDoubleOrNull())
            add("address", JsonObject().apply {
                listOf("id" to "id", "cityName" to "city", "streetName" to "street", "house" to "house", "geoLat" to "geoLat", "geoLon" to "geoLon")
                    .forEach { (key, part) -> add(key, address[part]) }
            })
            add("officeId", ticket["officeId"])
            add("photos", JsonArray())
            add("layouts", JsonArray())
            add("fields", request)
        })
        return BackendStandIn.Reply(200, JsonObject().apply {
            add("ticketId", ticket["id"]); addProperty("objectId", id); addProperty("actionType", 10); add("doubles", JsonArray()); add("status", ticket["status"])
        })
    }

    // The reward form's deal, held on its ticket, and the ticket's reward task for it: new (the first of the reward tasks'
    // statuses), from now, with no specialist yet.
    private fun reward(ticket: JsonObject, request: JsonObject): BackendStandIn.Reply {
        ticket.add("deal", request)
        ticket.add("rewardTask", JsonObject().apply {
            addProperty("id", (tickets.mapNotNull { it.getAsJsonObject("rewardTask")?.get("id")?.asLong }.maxOrNull() ?: 0L) + 1)
            add("status", records.getAsJsonArray("rewardTaskStatuses")[0])
            addProperty("createdAt", nowIso().take(19))
        })
        return BackendStandIn.Reply(200, JsonObject())
    }

    // The online contracts' journal of a ticket: by day, newest first, each day's entries by the user who made them.
    private fun journalsOf(ticket: JsonObject, request: JsonObject) = JsonArray().apply {
        records.getAsJsonArray("contractJournals").map { it.asJsonObject }.filter { it["ticketId"].asLong == ticket["id"].asLong }
            .sortedByDescending { it["createdAt"].asString }.groupBy { it["createdAt"].asString.take(10) }.entries
            .drop(request["offset"].asInt).take(request["limit"].asInt)
            .forEach { (day, journals) ->
                add(JsonObject().apply {
                    addProperty("date", day)
                    add("logs", JsonArray().apply {
                        journals.groupBy { it["userId"].asLong }.values.forEach { byUser ->
                            add(JsonObject().apply {
                                addProperty("createdAt", byUser.first()["createdAt"].asString)
                                addProperty("userId", byUser.first()["userId"].asLong)
                                addProperty("userFullName", byUser.first()["userFullName"].asString)
                                add("journals", JsonArray().apply {
                                    byUser.forEach { add(it.deepCopy().apply { listOf("ticketId", "userId", "userFullName").forEach { key -> remove(key) } }) }
                                })
                            })
                        }
                    })
                })
            }
    }

    // The demands (saved search filters) of a ticket, the page asked for.
    private fun demandsOf(ticket: JsonObject, request: JsonObject) = JsonArray().apply {
        records.getAsJsonArray("demands").map { it.asJsonObject }.filter { it["ticketId"].asLong == ticket["id"].asLong }
            .drop(request["offset"]?.takeIf { !it.isJsonNull }?.asInt ?: 0).take(request["limit"]?.takeIf { !it.isJsonNull }?.asInt ?: Int.MAX_VALUE)
            .forEach { add(it.deepCopy().apply { remove("ticketId") }) }
    }

    // A mortgage internal ticket by its task: the task's ids, status and broker, its ticket's status, its credit params and
    // how many comments it holds.
    private fun mortgageTicket(own: List<JsonObject>, taskId: Long): BackendStandIn.Reply? {
        val task = records.getAsJsonArray("internalTasks").map { it.asJsonObject }.firstOrNull { it["taskId"].asLong == taskId } ?: return null
        val ticket = own.firstOrNull { it["id"].asLong == task["ticketId"].asLong } ?: return null
        val mortgage = records.getAsJsonArray("mortgageTickets").map { it.asJsonObject }.firstOrNull { it["taskId"].asLong == taskId } ?: return null
        return BackendStandIn.Reply(200, mortgage.deepCopy().apply {
            remove("taskId")
            add("mortgageTicketId", task["internalTicketId"])
            add("ticketId", ticket["id"])
            add("status", ticket["status"])
            add("taskStatus", task["statusId"])
            add("responsible", task["responsible"])
            addProperty("commentsCount", topicComments.count { it["topic"].asLong == 47L && it["topicId"].asLong == task["internalTicketId"].asLong })
        })
    }

    // The internal tickets of a ticket: all of them (tab 0), those about the client (1) or about the object (2).
    private fun internalTasksOf(ticket: JsonObject, tab: Long) = JsonArray().apply {
        records.getAsJsonArray("internalTasks").map { it.asJsonObject }
            .filter { it["ticketId"].asLong == ticket["id"].asLong }
            .filter { task -> tab == 0L || task["typeId"].asLong in (if (tab == 1L) CLIENT_TASK_TYPES else OBJECT_TASK_TYPES) }
            .forEach { add(it.deepCopy().apply { remove("ticketId") }) }
    }

    // The colleagues a ticket may go to (not the user), found by the query in their name, the page asked for.
    private fun colleaguesFor(request: JsonObject, login: String) = JsonArray().apply {
        val query = request["fastFilter"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        records.getAsJsonArray("colleagues").map { it.asJsonObject }
            .filter { it["login"].asString != login && it["fullName"].asString.contains(query, true) }
            .drop(request["offset"].asInt).take(request["limit"].asInt)
            .forEach { add(it.deepCopy().apply { remove("login") }) }
    }

    // A transferred ticket becomes the chosen colleague's, for a reason the backend knows.
    private fun transfer(ticket: JsonObject, request: JsonObject): BackendStandIn.Reply? {
        val colleague = records.getAsJsonArray("colleagues").map { it.asJsonObject }
            .firstOrNull { it["id"].asLong == request["userId"]?.asLong } ?: return null
        request["reason"]?.takeIf { !it.isJsonNull }?.asLong?.let { reason ->
            records.getAsJsonArray("transferReasons").firstOrNull { it.asJsonObject["id"].asLong == reason } ?: return null
        }
        ticket.addProperty("owner", colleague["login"].asString)
        return BackendStandIn.Reply(200, JsonObject())
    }

    // The ticket card: the held ticket with its client as a contact (name, phones in order, the first the main one), and
    // the count of its comments.
    private fun detail(ticket: JsonObject) = ticket.deepCopy().apply {
        remove("owner")
        addProperty("commentsCount", comments.count { it["ticketId"].asLong == ticket["id"].asLong })
        add("client", JsonObject().apply {
            addProperty("fio", ticket["clientFio"].asString)
            ticket["clientFio"].asString.split(" ").let { names ->
                listOf("lastName", "name", "patronymic").forEachIndexed { index, key -> addProperty(key, names.getOrNull(index)) }
            }
            add("phones", JsonArray().apply {
                ticket.getAsJsonArray("clientPhone").forEachIndexed { index, phone ->
                    add(JsonObject().apply {
                        addProperty("id", index + 1)
                        addProperty("value", phone.asString)
                        addProperty("isPrimary", index == 0)
                    })
                }
            })
            add("email", JsonArray())
        })
    }

    // The ticket's comments, oldest first, the page asked for.
    private fun commentsOf(ticket: JsonObject, request: JsonObject) = JsonArray().apply {
        comments.filter { it["ticketId"].asLong == ticket["id"].asLong }.sortedBy { it["createdAt"].asString }
            .drop(request["offset"].asInt).take(request["limit"].asInt).forEach { add(it) }
    }

    // A comment of the user to the ticket, held with the time it came.
    private fun comment(ticket: JsonObject, request: JsonObject, login: String): BackendStandIn.Reply {
        comments += JsonObject().apply {
            addProperty("id", (comments.maxOfOrNull { it["id"].asLong } ?: 0L) + 1)
            addProperty("ticketId", ticket["id"].asLong)
            add("author", JsonObject().apply { addProperty("id", 0); addProperty("fullName", login) })
            addProperty("commentText", request["commentText"].asString)
            addProperty("createdAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString())
        }
        return BackendStandIn.Reply(200, JsonObject())
    }

    // The ticket's documents, each under its type (with the type's title and requirement) with its files.
    private fun documentsOf(ticket: JsonObject) = JsonArray().apply {
        val types = records.getAsJsonArray("documentTypes").map { it.asJsonObject }
        records.getAsJsonArray("documents").map { it.asJsonObject }.filter { it["ticketId"].asLong == ticket["id"].asLong }.forEach { document ->
            add(document.deepCopy().apply {
                remove("ticketId")
                // Each file's link is here, under the stand-in's own address (the file is held by its name).
                getAsJsonArray("attachments").forEach {
                    it.asJsonObject.addProperty("path", "${System.getProperty(EnvironmentHolder.BACKEND_PROPERTY)}api/v1/files/${it.asJsonObject["path"].asString}")
                }
                types.firstOrNull { it["id"].asLong == document["typeId"]?.asLong }?.let {
                    addProperty("typeTitle", it["title"].asString)
                    addProperty("requirement", it["requirement"].asInt)
                }
            })
        }
    }

    // The reasons (to cancel or to defer) that a ticket type may give.
    private fun reasonsFor(list: String, type: Long) = JsonArray().apply {
        records.getAsJsonArray(list).map { it.asJsonObject }.filter { reason -> reason.getAsJsonArray("ticketTypes").any { it.asLong == type } }
            .forEach { add(it.deepCopy().apply { remove("ticketTypes") }) }
    }

    // A cancelled ticket takes the status its reason names (cancelled when it names none), from today.
    private fun cancel(ticket: JsonObject, reasonId: Long): BackendStandIn.Reply? {
        val reason = records.getAsJsonArray("cancelReasons").map { it.asJsonObject }.firstOrNull { it["id"].asLong == reasonId } ?: return null
        ticket.addProperty("status", reason["statusType"]?.asLong ?: 2L)
        ticket.addProperty("canceledAt", java.time.LocalDate.now().toString())
        return BackendStandIn.Reply(200, JsonObject())
    }

    // The editor's changes to a ticket: its title and type, and its client's name (last, first, middle) where sent.
    private fun edit(ticket: JsonObject, request: JsonObject): BackendStandIn.Reply {
        request["title"]?.takeIf { !it.isJsonNull }?.let { ticket.add("title", it) }
        request["typeId"]?.takeIf { !it.isJsonNull }?.let { ticket.add("type", it) }
        val names = ticket["clientFio"].asString.split(" ")
        ticket.addProperty("clientFio", listOf("lastName", "firstName", "middleName").mapIndexedNotNull { index, key ->
            request[key]?.takeIf { !it.isJsonNull }?.asString ?: names.getOrNull(index)
        }.joinToString(" "))
        return BackendStandIn.Reply(200, JsonObject().apply { add("ticketId", ticket["id"]) })
    }

    // A deferred ticket waits until the day sent, for the reason sent.
    private fun defer(ticket: JsonObject, request: JsonObject): BackendStandIn.Reply? {
        records.getAsJsonArray("deferringReasons").map { it.asJsonObject }.firstOrNull { it["id"].asLong == request["deferringReason"].asLong } ?: return null
        ticket.addProperty("status", 7)
        ticket.addProperty("deferredTo", request["deferredTo"].asString.take(10))
        return BackendStandIn.Reply(200, JsonObject())
    }

    // The sources a ticket may come from, with the one the ticket names selected.
    private fun sourcesOf(ticket: JsonObject) = JsonObject().apply {
        sources.firstOrNull { it["id"].asLong == ticket["sourceId"]?.asLong }?.let {
            addProperty("ticketSourceDetailId", it["id"].asLong)
            addProperty("ticketSourceDetailTitle", it["title"].asString)
        }
        add("allTicketSources", JsonArray().apply { sources.forEach { add(it) } })
    }

    // Each category of the tickets tab counts its tickets by status; counts go out as text.
    private fun count(own: List<JsonObject>) = JsonObject().apply {
        CATEGORIES.forEach { (name, inCategory) ->
            val statuses = own.filter(inCategory).map { it["status"].asLong }
            add(name, JsonObject().apply {
                STATUS_BUCKETS.forEach { (bucket, ids) -> addProperty(bucket, statuses.count { it in ids }.toString()) }
            })
        }
        // The mortgage tasks of the user's tickets: those in work (InternalTaskStatus 1-5) open, the others closed.
        add("mortgage", JsonObject().apply {
            val inWork = mortgageTasksOf(own).map { it["statusId"].asLong in 1L..5L }
            STATUS_BUCKETS.forEach { (bucket, _) -> addProperty(bucket, "0") }
            addProperty("open", inWork.count { it }.toString())
            addProperty("closed", inWork.count { !it }.toString())
        })
    }

    // The mortgage, refinancing and consumer credit tasks (types 4, 5, 6) of the tickets given.
    private fun mortgageTasksOf(tickets: List<JsonObject>) = records.getAsJsonArray("internalTasks").map { it.asJsonObject }
        .filter { task -> task["typeId"].asLong in 4L..6L && tickets.any { it["id"] == task["ticketId"] } }

    // The user's mortgage tasks whose status is among those asked for, the page asked, each with its ticket's client.
    private fun mortgageTasksPage(own: List<JsonObject>, request: JsonObject) = JsonArray().apply {
        val statuses = request["statusesIds"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong }
        mortgageTasksOf(own).filter { statuses == null || it["statusId"].asLong in statuses }
            .drop(request["offset"]?.asInt ?: 0).take(request["limit"]?.asInt ?: Int.MAX_VALUE)
            .forEach { task ->
                add(JsonObject().apply {
                    add("ticketId", task["ticketId"])
                    add("taskId", task["taskId"])
                    add("mortgageTicketId", task["internalTicketId"])
                    add("createdAt", task["createdAt"])
                    add("status", task["statusId"])
                    add("typeId", task["typeId"])
                    add("clientFullName", own.first { it["id"] == task["ticketId"] }["clientFio"])
                })
            }
    }

    // A new ticket of the user, in work from today, for the client sent (or the duplicate client's id) under its title, in
    // the office sent or else the user's own.
    private fun create(request: JsonObject, login: String): Long {
        val ticket = request.getAsJsonObject("ticket")
        val client = request.getAsJsonObject("client")
        val id = (tickets.maxOfOrNull { it["id"].asLong } ?: 0L) + 1
        tickets += JsonObject().apply {
            addProperty("owner", login)
            addProperty("id", id)
            addProperty("status", 1)
            addProperty("type", ticket["typeId"].asLong)
            addProperty("title", ticket["title"]?.asString)
            add("officeId", ticket["officeId"]?.takeIf { !it.isJsonNull } ?: spaceProfileOf(login)["officeId"])
            addProperty("clientFio", listOf("lastName", "firstName", "middleName").mapNotNull { client[it]?.asString }.joinToString(" "))
            add("clientPhone", JsonArray().apply { client["phone"]?.asString?.let { add(it) } })
            add("clientEmail", JsonArray())
            addProperty("createdAt", java.time.LocalDate.now().toString())
            addProperty("isFavorite", false)
        }
        return id
    }

    // The tickets filter's rules that the count and the list share: interregional tickets only when it asks for them.
    private fun inFilter(ticket: JsonObject, filter: JsonObject?) =
        filter?.get("isRegional")?.asBoolean != true || ticket["isRegional"]?.asBoolean == true

    // The list's filter (types, statuses, favourite, a search in the title or the client), then the page asked for.
    private fun page(own: List<JsonObject>, request: JsonObject): JsonArray {
        val filter = request.getAsJsonObject("filter")
        val types = filter.getAsJsonArray("tickets.typeId")?.map { it.asLong }
        val statuses = filter.getAsJsonArray("tickets.status")?.map { it.asLong }
        val favorite = filter["tickets.favorite"]?.asBoolean
        val search = filter["fastFilter"]?.asString
        val found = own.filter { ticket ->
            (types == null || ticket["type"].asLong in types) &&
                (statuses == null || ticket["status"].asLong in statuses) &&
                (favorite == null || ticket["isFavorite"].asBoolean == favorite) &&
                (search == null || listOf("title", "clientFio").any { ticket[it]?.asString.orEmpty().contains(search, true) }) &&
                inFilter(ticket, filter)
        }.sortedByDescending { it["createdAt"].asString }
        return JsonArray().apply {
            found.drop(request["offset"].asInt).take(request["limit"].asInt).forEach { add(it.deepCopy().apply { remove("owner") }) }
        }
    }

    // The cities of other regions, those holding the user's office left out, found by the query in their name, the page asked for.
    private fun regionalCitiesFor(request: JsonObject) = JsonArray().apply {
        val query = request["search"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        records.getAsJsonArray("regionalCities").map { it.asJsonObject }
            .filter { city -> city.getAsJsonArray("officeIds").none { it.asLong == request["officeId"].asLong } && city["cityName"].asString.contains(query, true) }
            .drop(request["offset"].asInt).take(request["limit"].asInt)
            .forEach { add(it.deepCopy().apply { remove("realtors") }) }
    }

    private fun regionalCity(officeId: Long) = records.getAsJsonArray("regionalCities").map { it.asJsonObject }
        .firstOrNull { city -> city.getAsJsonArray("officeIds").any { it.asLong == officeId } }

    // The realtor recommended in a city: its first realtor, the others offered for a choice.
    private fun recommendedRealtor(city: JsonObject) = JsonObject().apply {
        val realtors = city.getAsJsonArray("realtors")
        add("realtor", realtors.firstOrNull())
        addProperty("immutableRealtor", false)
        add("realtorsForSelect", JsonArray().apply { realtors.drop(1).forEach { add(it) } })
    }

    // The chosen office opens a ticket linked to this one (its parent), with the realtor sent as responsible.
    private fun linkToRegion(ticket: JsonObject, request: JsonObject): BackendStandIn.Reply? {
        val city = regionalCity(request["regionalOfficeId"].asLong) ?: return null
        val realtorId = request["recommendedRealtorId"]?.takeIf { !it.isJsonNull }?.asLong
        ticket.add("regionalRelation", JsonObject().apply {
            addProperty("id", (tickets.maxOfOrNull { it["id"].asLong } ?: 0L) + 1000)
            addProperty("createdAt", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
            add("regionalCityId", city["id"])
            add("regionalCityName", city["cityName"])
            addProperty("isParent", true)
            add("responsible", city.getAsJsonArray("realtors").firstOrNull { it.asJsonObject["id"].asLong == realtorId })
            addProperty("isEcosystem", true)
        })
        return BackendStandIn.Reply(200, JsonObject())
    }

    // The tickets' clients whose phone is the one asked (digits compared), each with the tickets held for them.
    private fun doublesOf(phone: String) = JsonArray().apply {
        val digits = phone.filter(Char::isDigit)
        tickets.filter { ticket -> ticket.getAsJsonArray("clientPhone").any { it.asString.filter(Char::isDigit) == digits } }
            .groupBy { it["clientFio"].asString }
            .forEach { (fio, held) ->
                add(JsonObject().apply {
                    add("id", held.firstNotNullOfOrNull { it["clientId"] })
                    addProperty("fullName", fio)
                    add("tickets", JsonArray().apply {
                        held.forEach { ticket ->
                            add(JsonObject().apply {
                                add("id", ticket["id"])
                                addProperty("createdAt", ticket["createdAt"].asString + "T00:00:00.000Z")
                                add("typeId", ticket["type"])
                                add("status", ticket["status"])
                            })
                        }
                    })
                })
            }
    }

    // The records of a list that name the office among their "offices".
    private fun inOffice(list: String, officeId: Long) = JsonArray().apply {
        records.getAsJsonArray(list).filter { record -> record.asJsonObject.getAsJsonArray("offices").any { it.asLong == officeId } }.forEach { add(it) }
    }

    // The tickets of the other side whose clients were shown the ticket's object, the page asked for.
    private fun counterTicketsOf(ticket: JsonObject, request: JsonObject) = JsonArray().apply {
        records.getAsJsonArray("showsCounterTickets").map { it.asJsonObject }.filter { it["ticketId"].asLong == ticket["id"].asLong }
            .mapNotNull { show -> tickets.firstOrNull { it["id"].asLong == show["counterTicketId"].asLong } }
            .drop(request["offset"].asInt).take(request["limit"].asInt)
            .forEach { counter ->
                add(JsonObject().apply {
                    add("id", counter["id"])
                    addProperty("createdAt", counter["createdAt"].asString + "T00:00:00.000Z")
                    add("status", counter["status"])
                    add("type", counter["type"])
                    add("fullName", counter["clientFio"])
                })
            }
    }

    // A new lawyer's task (juristic support) of the ticket, new and not yet assigned, for the counter ticket sent.
    private fun lawyerTask(ticket: JsonObject, request: JsonObject): Long {
        val tasks = records.getAsJsonArray("internalTasks")
        val id = tasks.maxOf { it.asJsonObject["taskId"].asLong } + 1
        tasks.add(JsonObject().apply {
            add("ticketId", ticket["id"])
            addProperty("internalTicketId", tasks.maxOf { it.asJsonObject["internalTicketId"].asLong } + 1)
            addProperty("taskId", id)
            addProperty("typeId", 7)
            addProperty("statusId", 1)
            add("counterTicket", request.getAsJsonObject("values")["counterTicketId"])
            addProperty("createdAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString())
        })
        return id
    }

    private companion object {
        val RECOMMENDATIONS_PATH = Regex("v1/metric/get-ries-windows-recs/(\\d+)")
        val PHOTO_LIST_PATH = Regex("v2/tickets/(\\d{4}-\\d{2}-\\d{2})/photo-list")
        val PHOTO_VIEW_PATH = Regex("v2/tickets/(\\d+)/photo-view")
        val PHOTO_NOTES_PATH = Regex("v1/tickets/(\\d+)/(notes|create-notes)")
        val FILE_PATH = Regex("v1/files/([^/]+)")

        // The file part of a multipart upload: its file name and its content.
        val FILE_PART = Regex("name=\"file\"; filename=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", RegexOption.DOT_MATCHES_ALL)

        // The internal tickets' types (InternalTaskType ids) about the client and about the object.
        val CLIENT_TASK_TYPES = listOf(4L, 111L, 6L, 5L, 15L, 16L, 17L, 18L, 19L, 20L, 7L)
        val OBJECT_TASK_TYPES = listOf(3L, 1L, 2L, 8L, 9L, 10L, 11L)

        val CATEGORIES: List<Pair<String, (JsonObject) -> Boolean>> = listOf(
            "all" to { _ -> true },
            "sale" to { it -> it["type"].asLong == 1L },
            "buy" to { it -> it["type"].asLong == 2L },
            "lease" to { it -> it["type"].asLong == 3L },
            "rent" to { it -> it["type"].asLong == 4L },
            "favorites" to { it -> it["isFavorite"].asBoolean },
        )

        // Status ids of TicketStatus in the count's buckets ("closed" is the mortgage tasks', which no ticket has).
        val COMMENT_TOPICS = listOf(47L, 5L)

        val STATUS_BUCKETS = listOf(
            "open" to listOf(1L), "deposit" to listOf(6L), "delayed" to listOf(7L), "prelisting" to listOf(8L),
            "cancelled" to listOf(2L, 9L), "successClosed" to listOf(3L), "closed" to emptyList<Long>()
        )
    }

    // s12-tickets2: what the internal tickets' forms ask of the Ries API beside the tickets: the banks of a city (the
    // evaluation and insurance forms' bank), those that pass the selector's filter (the name typed), by name, the page asked.
    private fun internalTickets(call: BackendStandIn.Call): BackendStandIn.Reply? =
        Regex("v1/catalogs/banks/(\\d+)/city").matchEntire(call.path)?.takeIf { call.method == "GET" && call.login != null }?.let { match ->
            val filter = call.queries["filter"]?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString("[\"AND\", $it]") }
            BackendStandIn.ok(JsonArray().apply {
                records.getAsJsonArray("banks").map { it.asJsonObject }
                    .filter { bank -> bank.getAsJsonArray("cities").any { it.asString == match.groupValues[1] } }
                    .filter { filter == null || BackendStandIn.matches(it, filter) }.sortedBy { it["bank_name"].asString }
                    .drop(call.queries["offset"]?.toInt() ?: 0).take(call.queries["limit"]?.toInt() ?: Int.MAX_VALUE)
                    .forEach { add(it.deepCopy().apply { remove("cities") }) }
            })
        }

    // s12-tickets2: the tasks of a lawyer's ticket (juristic support, audit, security check), each with its specialist;
    // s13-tickets2: a delineation (the object's layout drawn), by its internal ticket's id.
    // s14-tickets2: a lawyer's ticket's juristic support (its contract task), by the task's id.
    // s15-tickets2: a mortgage, refinance or consumer credit task added to a ticket of the user (new, not yet assigned),
    // and a comment written to a task that is held (a block a line), kept with its mortgage ticket's comments; a banner
    // installation task (with its task's specialist), a banner order (making) task, and the banners' sizes and prices by
    // type and material for a ticket of the user; a sticker (making and sticking) task (with its task's specialist).
    private fun internalTickets(operation: String, params: JsonElement?, body: JsonElement?, own: List<JsonObject>, login: String): BackendStandIn.Reply? = when (operation) {
        "getJuristicTasks" -> BackendStandIn.Reply(200, JsonArray().apply {
            records.getAsJsonArray("juristicTasks").map { it.asJsonObject }
                .filter { it["juristicTicketId"].asLong == params!!.asJsonObject["juristicTicketId"].asLong }
                .forEach { add(it.deepCopy().apply { remove("juristicTicketId") }) }
        })
        "getDelineation" -> records.getAsJsonArray("delineations").map { it.asJsonObject }
            .firstOrNull { it["taskId"].asLong == body!!.asJsonObject["taskId"].asLong }?.let { BackendStandIn.Reply(200, it) }
        "getJuristicTicket" -> records.getAsJsonArray("juristicTickets").map { it.asJsonObject }
            .firstOrNull { it["taskId"].asLong == body!!.asJsonObject["id"].asLong }?.let { BackendStandIn.Reply(200, it) }
        "addMortgageTicket" -> own.firstOrNull { it["id"].asLong == body!!.asJsonObject["ticketId"].asLong }?.let { ticket ->
            BackendStandIn.Reply(200, JsonObject().apply { addProperty("taskId", mortgageTask(ticket, body!!.asJsonObject)) })
        }
        "getBannerInstall", "getSticking" -> records.getAsJsonArray(if (operation == "getSticking") "stickingTasks" else "bannerInstallationTasks")
            .map { it.asJsonObject }.firstOrNull { it["taskId"].asLong == params!!.asJsonObject["taskId"].asLong }?.let { task ->
                BackendStandIn.Reply(200, task.deepCopy().apply { add("responsible", internalTask(task["taskId"].asLong)["responsible"]) })
            }
        "getBanner" -> records.getAsJsonArray("bannerOrderTasks").map { it.asJsonObject }
            .firstOrNull { it["taskId"].asLong == params!!.asJsonObject["taskId"].asLong }?.let { BackendStandIn.Reply(200, it) }
        "getBannerSizeAndPrice" -> own.firstOrNull { it["id"].asLong == params!!.asJsonObject["ticketId"].asLong }
            ?.let { BackendStandIn.Reply(200, records.getAsJsonArray("bannerSizesAndPrices")) }
        "createCommentToMortgageTask" -> records.getAsJsonArray("internalTasks").map { it.asJsonObject }
            .firstOrNull { it["taskId"].asLong == body!!.asJsonObject["mortgageTaskId"].asLong }?.let { task ->
                addTopicComment(JsonPrimitive(47L), task["internalTicketId"], JsonObject().apply {
                    add("blocks", JsonArray().apply {
                        body!!.asJsonObject["commentText"].asString.lines().forEach { line -> add(JsonObject().apply { addProperty("text", line) }) }
                    })
                    add("entityMap", JsonObject())
                }, JsonPrimitive(userIdOf(login)), login)
                BackendStandIn.Reply(200, JsonObject())
            }
        else -> null
    }

    private fun internalTask(taskId: Long) = records.getAsJsonArray("internalTasks").map { it.asJsonObject }.first { it["taskId"].asLong == taskId }

    // The new task's type (InternalTaskType) by the credit's kind asked (MortgageInnerType: mortgage, refinance, consumer credit);
    // the broker picked (calendarchatmortgage.json's "mortgageBrokers") is its responsible.
    private fun mortgageTask(ticket: JsonObject, request: JsonObject): Long =
        newTask(ticket, mapOf(1L to 4L, 2L to 6L, 3L to 5L).getValue(request["typeId"].asLong)).also { id ->
            JsonParser.parseString(File("stubs/backendstandin/calendarchatmortgage.json").readText()).asJsonObject.getAsJsonArray("mortgageBrokers")
                .map { it.asJsonObject }.firstOrNull { it["id"] == request["brokerId"] }?.let { broker ->
                    internalTask(id).add("responsible", JsonObject().apply { listOf("id", "fullName", "position").forEach { add(it, broker[it]) } })
                }
            // Its mortgage ticket, which the task opens: no bank program picked yet.
            records.getAsJsonArray("mortgageTickets").add(JsonObject().apply {
                addProperty("taskId", id); add("groupedSelectedPrograms", JsonArray())
            })
        }

    // features-a (s14-featuresa): a realtor's show of an object picks the buyer's ticket (getTicketsForSelect): the user's
    // tickets of the type asked (any for 0) and of the realtor asked (the user), whose number, client or title holds the
    // query, the page asked, each with its realtor (the user).
    private fun ticketsForSelect(operation: String, body: JsonElement?, login: String): BackendStandIn.Reply? {
        if (operation != "getTicketsForSelect") return null
        val request = body!!.asJsonObject
        val page = request.getAsJsonObject("params")
        val query = page["query"]?.asString.orEmpty()
        val type = request["ticketType"]?.asLong ?: 0L
        val realtor = spaceProfileOf(login)
        return BackendStandIn.Reply(200, JsonArray().apply {
            tickets.filter { it["owner"].asString == login && (type == 0L || it["type"].asLong == type) }
                .filter { request["realtorId"]?.takeIf { id -> !id.isJsonNull }?.let { id -> id == realtor["id"] } != false }
                .filter { ticket -> listOf("id", "clientFio", "title").any { ticket[it]?.asString?.contains(query, true) == true } }
                .drop(page["offset"].asInt).take(page["limit"].asInt)
                .forEach { ticket -> add(JsonObject().apply {
                    listOf("id", "status", "type", "title").forEach { add(it, ticket[it]) }
                    addProperty("createdAt", "${ticket["createdAt"].asString.take(10)}T00:00:00.000Z")
                    add("realtor", JsonObject().apply { add("id", realtor["id"]); add("fullName", realtor["fullName"]) })
                }) }
        })
    }

    // s16-stickerforms: what the sticker and banner forms ask for a ticket of the user: the sticking layouts of a
    // declaration type and production variant, the banners' layouts (the page asked); a city's sticking districts with
    // their desks; the price of installing the banners of a making task (its count at one banner's installation price),
    // of sticking (the count at the print format's price of a sticker) and of making banners (the count at the size's
    // price); a sticker task (of the service asked) or a banner order added to the ticket (new, not yet assigned).
    private fun stickerForms(operation: String, params: JsonElement?, body: JsonElement?, own: List<JsonObject>): BackendStandIn.Reply? {
        val request = JsonObject().apply {
            listOfNotNull(params, body).filter { it.isJsonObject }.forEach { part -> part.asJsonObject.entrySet().forEach { add(it.key, it.value) } }
        }
        val ticket = request["ticketId"]?.asLong?.let { id -> own.firstOrNull { it["id"].asLong == id } }
        return when (operation) {
            "getStickingLayouts" -> ticket?.let { BackendStandIn.Reply(200, JsonArray().apply {
                records.getAsJsonArray("stickingLayouts").map { it.asJsonObject }
                    .filter { it["declarationType"] == request["declarationType"] && it["productionVariant"] == request["productionVariant"] }
                    .forEach { add(JsonObject().apply { add("id", it["id"]); add("link", it["link"]) }) }
            }) }
            "getBannerLayouts" -> ticket?.let { BackendStandIn.Reply(200, JsonArray().apply {
                records.getAsJsonArray("bannerLayouts").drop(request["offset"].asInt).take(request["limit"].asInt).forEach { add(it) }
            }) }
            "getStickingDistricts" -> BackendStandIn.Reply(200, JsonArray().apply {
                records.getAsJsonArray("stickingDistricts").map { it.asJsonObject }.filter { it["cityId"] == request["searchCityId"] }
                    .forEach { add(it.deepCopy().apply { remove("cityId") }) }
            })
            "getPriceForBannersInstallation" -> records.getAsJsonArray("bannerOrderTasks").map { it.asJsonObject }
                .firstOrNull { it["taskId"] == request["taskId"] }?.let { order ->
                    BackendStandIn.Reply(200, JsonObject().apply { addProperty("price", order["quantity"].asLong * records["bannerInstallationPrice"].asLong) })
                }
            "getPriceForSticking" -> ticket?.let {
                BackendStandIn.Reply(200, JsonObject().apply {
                    addProperty("agentPrice", request["quantity"].asLong * records.getAsJsonObject("stickerPrices")[request["format"].asString].asLong)
                })
            }
            "getPriceForBannersOrder" -> ticket?.let {
                records.getAsJsonArray("bannerSizesAndPrices").map { it.asJsonObject }.filter { it["typeId"] == request["type"] }
                    .flatMap { it.getAsJsonArray("materials").map { material -> material.asJsonObject } }.filter { it["materialId"] == request["material"] }
                    .flatMap { it.getAsJsonArray("sizes").map { size -> size.asJsonObject } }
                    .firstOrNull { it["width"] == request["width"] && it["height"] == request["height"] }
                    ?.let { size -> BackendStandIn.Reply(200, JsonObject().apply { addProperty("price", size["price"].asLong * request["quantity"].asLong) }) }
            }
            "addSticking" -> ticket?.let { BackendStandIn.Reply(200, JsonObject().apply { addProperty("taskId", newTask(it, request["serviceType"].asLong)) }) }
            "createBanner" -> ticket?.let { BackendStandIn.Reply(200, JsonObject().apply { addProperty("taskId", newTask(it, 11)) }) }
            else -> null
        }
    }

    // A new task of the type given (InternalTaskType: the sticker services are its types 1..3, a banner order 11) on a ticket.
    private fun newTask(ticket: JsonObject, typeId: Long): Long {
        val tasks = records.getAsJsonArray("internalTasks")
        val id = tasks.maxOf { it.asJsonObject["taskId"].asLong } + 1
        tasks.add(JsonObject().apply {
            add("ticketId", ticket["id"])
            addProperty("internalTicketId", tasks.maxOf { it.asJsonObject["internalTicketId"].asLong } + 1)
            addProperty("taskId", id)
            addProperty("typeId", typeId)
            addProperty("statusId", 1)
            addProperty("createdAt", nowIso())
        })
        return id
    }
}
