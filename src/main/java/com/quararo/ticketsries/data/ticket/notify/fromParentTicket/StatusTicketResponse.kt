package com.quararo.ticketsries.data.ticket.notify.fromParentTicket

import com.google.gson.annotations.SerializedName

internal class StatusTicketResponse {

    @SerializedName("status")
    private var status: Boolean? = null

    @SerializedName("ticket_id")
    private var ticketId: Long? = null

    /**
     * Both values pass through as null when the server omits them.
     */
    fun toDomain() = StatusTicket(
        ticketId = ticketId,
        status = status
    )
}
