/*
 * Exception carrying the delegate key that could not be resolved.
 */
package com.quararo.ticketsries.ticketselect.delegate

class TicketSelectDelegateNotFound(
    key: String
) : Exception("TicketSelectDelegate with key $key not found")
