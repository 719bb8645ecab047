/*
 * Declares a singleton exception with no message, so every throw reuses the same instance and the
 * stack trace captured when it was created.
 */
package com.quararo.ticketsries.data.ticket.resume

object ResumeTicketException : Exception()
