/*
 * Reply to ticket creation; ticketId stays 0 unless the parsed JSON supplies it.
 */
package com.veltario.models.data.ticket.create

import com.google.gson.annotations.SerializedName

class CreateTicketResponse {
    @SerializedName("ticketId")
    var ticketId: Long = 0
        private set
}
