package com.quararo.ticketsries.data.ticket

internal object TicketResponseToDomain :
    Function1<TicketResponse, Ticket> {

    override fun invoke(response: TicketResponse) = response.toDomain()

}
