package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.models.data.ticket.counter.CounterTicketResponse
import kotlin.jvm.internal.Lambda

/**
 * Stateless, so a single shared object serves every mapping call.
 */
private object GetCounterTicketToDomain : Lambda<CounterTicket>(1), (CounterTicketResponse) -> CounterTicket {
  override fun invoke(response: CounterTicketResponse): CounterTicket {
    return response.toDomain()
  }
}
