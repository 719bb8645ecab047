package com.quararo.ticketsries.data.ticket.notify.fromParentTicket

/**
 * Статус тикета
 * @property ticketId номер тикета
 * @property status статус тикета
 */
class StatusTicket(
    private val ticketId: Long?,
    val status: Boolean?
)
