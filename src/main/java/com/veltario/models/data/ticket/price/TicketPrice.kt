/*
 * Ticket price domain model that keeps prices as strings, with every field defaulting to null.
 */
package com.veltario.models.data.ticket.price

data class TicketPrice(
    private val id: Long? = null,
    private val ticketId: Long? = null,
    val price: String? = null,
    private val oldPrice: String? = null,
    private val currencyId: Long? = null,
)
