/*
 * Names the ticket list response type: a Single emitting a list of TicketResponse.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.TicketResponse

import io.reactivex.Single

import network.types.TypeToken

class MyTicketsListTypeToken : TypeToken<Single<List<TicketResponse>>>()
