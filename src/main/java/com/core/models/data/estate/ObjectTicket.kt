/*
 * Gson model linking object, ticket and client ids as strings; hasRisk is nullable, so an absent
 * key stays null rather than false.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class ObjectTicket {
    @SerializedName("object_id")
    val objectId: String? = null

    @SerializedName("ticket_id")
    val ticketId: String? = null

    @SerializedName("client_id")
    val clientId: String? = null

    @SerializedName("has_risk")
    val hasRisk: Boolean? = null

    @SerializedName("client")
    val client: ObjectTicketClient? = null
}
