/*
 * Flattens an optional ticket id and optional pagination into request params; null pagination
 * makes both limit and offset null.
 */
package com.veltario.models.data.ticket.demands

import com.core.stuffs.pagination.PaginationParams

class TicketDemandParams(
    private val ticketId: Long?,
    private val params: PaginationParams?
) {
    fun toRequest(): TicketDemandRequestParams {
        return TicketDemandRequestParams(
            ticketId = ticketId,
            limit = params?.limit,
            offset = params?.offset
        )
    }
}
