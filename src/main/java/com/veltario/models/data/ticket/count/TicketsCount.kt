package com.veltario.models.data.ticket.count

/**
 * Ticket counts per category, where each category is split by ticket state.
 */
data class TicketsCount(
    val all: TicketTypeCount,
    val sale: TicketTypeCount,
    val buy: TicketTypeCount,
    val rent: TicketTypeCount,
    val lease: TicketTypeCount,
    val mortgage: TicketTypeCount,
    val favorites: TicketTypeCount
) {
    data class TicketTypeCount(
        val open: Int,
        val delayed: Int,
        val deposit: Int,
        val closed: Int,
        val successfullyClosed: Int,
        val canceled: Int,
        val prelisting: Int
    )
}
