/*
 * Predicate that accepts a required-field set only when its ticket type id equals the given type
 * and its city list contains the given city.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFields

private class TicketTypeCityFilter(
    private val ticketType: Long,
    private val cityId: Long,
) : (TicketRequiredFields) -> Boolean {

    override fun invoke(fields: TicketRequiredFields): Boolean =
        ticketType == fields.ticketTypeId && cityId in fields.citiesId
}
