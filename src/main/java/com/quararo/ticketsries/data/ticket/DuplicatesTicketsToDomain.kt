package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTickets
import com.quararo.ticketsries.data.ticket.searchForDiplicates.SearchForDuplicatesResponse

private object DuplicatesTicketsToDomain : (SearchForDuplicatesResponse) -> DuplicatesTickets {

    /**
     * Per-element converter, suitable as the mapper for DuplicatesTicketsMapList.
     */
    override fun invoke(it: SearchForDuplicatesResponse) = it.toDomain()
}
