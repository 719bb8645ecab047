/*
 * Singleton error with no message or cause, shared by every throw.
 */
package com.quararo.ticketsries.data.ticket.undelay

internal object UndelayTicketException : Exception()
