/*
 * Outcome of a delineation lookup: either the single TicketNotFound object or a Ticket wrapping
 * the data.
 */
package com.quararo.ticketsries.data.outlined

sealed class OutlinedTicketResult {
    object TicketNotFound : OutlinedTicketResult()
    class Ticket(val data: OutlinedTicket) : OutlinedTicketResult()
}
