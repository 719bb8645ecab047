/*
 * Types the ticket-count call as a Single emitting one TicketsCountResponse.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.count.TicketsCountResponse
import io.reactivex.Single
import network.types.TypeToken

class CountToken : TypeToken<Single<TicketsCountResponse>>()
