/*
 * Holds the shared state of a ticket list screen as BehaviorRelays, which hand their latest value
 * to each new subscriber. setSelectedSortValue does nothing unless an implementer overrides it.
 */
package com.quararo.ticketsries.business.ticket

import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.jakewharton.rxrelay2.BehaviorRelay

interface TicketListHolder {

    val needRefresh: BehaviorRelay<Boolean>
    val selectedTicket: BehaviorRelay<Long>
    val sortOption: BehaviorRelay<TicketSortOption>

    fun setSelectedSortValue(ticketSortOptionValue : String) {}
}
