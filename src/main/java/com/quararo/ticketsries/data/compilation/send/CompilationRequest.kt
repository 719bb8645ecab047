/*
 * Defines the JSON body Gson builds to send a compilation: the nested object id lists under
 * objects_id, plus the ticket id, the comment, the template id under tplId and one nullable Int
 * flag per delivery channel. Only ticketId and email can be read from Kotlin, and every other
 * field is private.
 */
package com.quararo.ticketsries.data.compilation.send

import com.google.gson.annotations.SerializedName

class CompilationRequest(
    @SerializedName("objects_id") private val objectsIds: CompilationObjectsRequest,
    @SerializedName("ticket_id") val ticketId: Long? = null,
    @SerializedName("comment") private val comment: String? = null,
    @SerializedName("is_app") private val inApp: Int? = null,
    @SerializedName("in_messenger_url") private val inMessengerLink: Int? = null,
    @SerializedName("in_messenger") private val inMessenger: Int? = null,
    @SerializedName("in_messenger_pdf") private val inMessengerPdf: Int? = null,
    @SerializedName("in_client_messenger") private val inClientMessenger: Int? = null,
    @SerializedName("in_client_messenger_link") private val inClientMessengerLink: Int? = null,
    @SerializedName("in_client_messenger_pdf") private val inClientMessengerPdf: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("tplId") private val templateId: Long? = null
)
