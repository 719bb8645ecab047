package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFields
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsEntity

/**
 * Converts one stored entity; pairs with RequiredFieldsMapList to map whole lists.
 */
internal object RequiredFieldsToDomain : (TicketRequiredFieldsEntity) -> TicketRequiredFields {
    override fun invoke(it: TicketRequiredFieldsEntity) = it.toDomain()
}
