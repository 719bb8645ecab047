/*
 * Names the ticket details response type: a Single emitting one TicketDetailResponse.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.TicketDetailResponse

import io.reactivex.Single

import network.types.TypeToken

class MyTicketByIdTypeToken : TypeToken<Single<TicketDetailResponse>>()
