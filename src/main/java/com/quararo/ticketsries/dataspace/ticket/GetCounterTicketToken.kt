/*
 * Types the counter-ticket call as a Single emitting a list of CounterTicketResponse.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.counter.CounterTicketResponse
import io.reactivex.Single
import network.types.TypeToken

class GetCounterTicketToken : TypeToken<Single<List<CounterTicketResponse>>>()
