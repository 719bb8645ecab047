package com.core.models.data.ticket.ries.agency

/**
 * An agency that can be chosen on a ticket.
 */
data class TicketAgency(
    val id: Long,
    val name: String?
) {
    fun toDb(): TicketAgencyEntity = TicketAgencyEntity(id, name)
}
