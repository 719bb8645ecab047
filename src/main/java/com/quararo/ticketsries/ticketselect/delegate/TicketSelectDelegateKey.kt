package com.quararo.ticketsries.ticketselect.delegate

/**
 * Names a TicketSelectDelegate: the ticket select screen passes key to TicketSelectDelegateFactory.
 * A delegate's companion object is its key.
 */
open class TicketSelectDelegateKey(val key: String)
