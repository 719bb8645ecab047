package com.quararo.ticketsries.dataspace.ticket

import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicatesClient
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicatesClientTicketResponse

/**
 * Stateless singleton, so it can be handed to IterableMapper as its mapper.
 */
internal object DuplicatesClientMapper : (DuplicatesClientTicketResponse) -> DuplicatesClient {
    override fun invoke(response: DuplicatesClientTicketResponse): DuplicatesClient {
        return response.toDomain()
    }
}
