package com.quararo.ticketsries.data.internal

import java.util.Date

/**
 * Private to this file, so nothing outside it can reference it.
 */
private class InternalTicket(
    val date: Date,
    val ticketUi: InternalTicketUi
)
