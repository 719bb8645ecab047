package com.quararo.ticketsries.data.internal

import java.util.Date

/**
 * Pairs a child ticket with its date for sorting in getInternalTicketsList.
 */
internal class InternalTicket(
    val date: Date,
    val ticketUi: InternalTicketUi
)
