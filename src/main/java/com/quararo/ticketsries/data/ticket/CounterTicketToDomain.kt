package com.quararo.ticketsries.data.ticket

private object CounterTicketToDomain : (TicketResponse) -> Ticket {

    override fun invoke(it: TicketResponse) = it.toDomain()
}
