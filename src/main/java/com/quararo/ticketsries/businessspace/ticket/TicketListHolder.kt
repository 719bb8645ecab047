/*
 * Contract for a holder of ticket-list state kept in BehaviorRelays, which give new subscribers
 * the latest value. setSelectedSortValue does nothing by default.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.jakewharton.rxrelay2.BehaviorRelay

interface TicketListHolder {
    val sortOption: BehaviorRelay<TicketSortOption>
    val needRefresh: BehaviorRelay<Boolean>
    val selectedTicket: BehaviorRelay<Long>
    fun setSelectedSortValue(ticketSortOptionValue: String) = Unit
}
