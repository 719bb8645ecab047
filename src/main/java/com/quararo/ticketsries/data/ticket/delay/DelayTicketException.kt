/*
 * Internal singleton exception with no message, reused on every throw.
 */
package com.quararo.ticketsries.data.ticket.delay

internal object DelayTicketException: Exception()
