/*
 * Gson-mapped reply holding the created ticket's id, read from ticket_id.
 */
package com.quararo.ticketsries.data.internal.lawyer.create

import com.google.gson.annotations.SerializedName

class CreateLawyerTicketResponse {

    @SerializedName("ticket_id")
    val ticketId: Long = 0L
}
