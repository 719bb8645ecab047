/*
 * Turns one grouped response into a pair of a realtor id and that realtor's tickets.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.Ticket
import com.veltario.models.data.ticket.TicketResponse
import com.veltario.models.data.ticket.TicketsListGroupedByRealtorResponse

internal object GroupedByRealtorPairMapper : (TicketsListGroupedByRealtorResponse) -> Pair<Long, List<Ticket>> {

    override fun invoke(data: TicketsListGroupedByRealtorResponse): Pair<Long, List<Ticket>> {
        // Destructuring follows the response's component order, so the first component is read as
        // the realtor id. For example, id 7 with two tickets gives 7 paired with two converted
        // tickets.
        val (realtorId, tickets) = data
        return realtorId to tickets.map(TicketResponse::toDomain)
    }
}
