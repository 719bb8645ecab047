package com.core.models.data.ticket.transferreason

/**
 * A reason for handing a ticket over to another realtor.
 */
data class TicketTransferReason(
    val id: Long,
    val name: String?
) {
    fun toDb(): TicketTransferReasonEntity = TicketTransferReasonEntity(id, name)
}
