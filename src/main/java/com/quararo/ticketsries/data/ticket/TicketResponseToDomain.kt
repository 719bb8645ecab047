package com.quararo.ticketsries.data.ticket

internal object TicketResponseToDomain :
    Function1<TicketResponse, Ticket> {

    override fun invoke(p1: TicketResponse) = p1.toDomain()

}
