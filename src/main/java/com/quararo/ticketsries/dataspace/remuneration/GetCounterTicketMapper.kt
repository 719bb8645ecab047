package com.quararo.ticketsries.dataspace.remuneration

import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.models.data.ticket.counter.CounterTicketResponse

/**
 * A single stateless instance, applied to each response item by getCounterTicket.
 */
internal object GetCounterTicketMapper : (CounterTicketResponse) -> CounterTicket {

    override fun invoke(response: CounterTicketResponse) = response.toDomain()
}
