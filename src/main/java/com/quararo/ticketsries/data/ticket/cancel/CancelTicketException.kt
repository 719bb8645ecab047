/*
 * Singleton exception with no message or cause, so every throw reuses one instance.
 */
package com.quararo.ticketsries.data.ticket.cancel

object CancelTicketException: Exception()
