/*
 * Singleton error with no message or cause, shared by every throw.
 */
package com.quararo.ticketsries.data.ticket.transfer

internal object TransferTicketException : Exception()
