package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.BaseTicket
import com.veltario.models.data.ticket.TicketResponse

internal object MyTicketsToDomain : (TicketResponse) -> BaseTicket {

    override fun invoke(data: TicketResponse): BaseTicket {
        return data.toDomain()
    }
}
