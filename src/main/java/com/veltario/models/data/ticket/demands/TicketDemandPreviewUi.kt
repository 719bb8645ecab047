/*
 * Display data for a demand preview, with subscription flag and filter.
 */
package com.veltario.models.data.ticket.demands

data class TicketDemandPreviewUi(
    val ticketId: Long,
    val createdAt: String,
    val isSubscribe: Boolean,
    val filter: String
)
