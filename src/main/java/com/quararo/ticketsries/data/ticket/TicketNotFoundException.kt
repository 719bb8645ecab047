/*
 * Exception for a ticket that is not found, with a default Russian message; the empty companion
 * lets extensions be declared on it.
 */
package com.quararo.ticketsries.data.ticket

class TicketNotFoundException(message: String = "Заявка не найдена") : Exception(message) {

    companion object
}
