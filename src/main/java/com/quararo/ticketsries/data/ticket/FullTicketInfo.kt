/*
 * Groups a Ticket with its documentsCount and specialistFio as one value.
 */
package com.quararo.ticketsries.data.ticket

data class FullTicketInfo(
    val ticket: Ticket,
    val documentsCount: Int,
    val specialistFio: String
)
