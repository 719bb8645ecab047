/*
 * Parses a create response; ticketId stays 0 if ticket_id is absent.
 */
package com.core.models.data.ticket.create

import com.google.gson.annotations.SerializedName

class CreateRiesTicketResponse {

    @SerializedName("ticket_id")
    val ticketId: Long = 0

}
