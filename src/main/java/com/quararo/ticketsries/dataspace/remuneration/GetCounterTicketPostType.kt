/*
 * Declares the result type, a single list of raw counter-ticket responses, for the related-ticket
 * search.
 */
package com.quararo.ticketsries.dataspace.remuneration

import com.veltario.models.data.ticket.counter.CounterTicketResponse
import io.reactivex.Single
import network.types.TypeToken

internal class GetCounterTicketPostType : TypeToken<Single<List<CounterTicketResponse>>>()
