/*
 * Holds the list state in relays that replay their latest value to new subscribers. They start
 * with date-created sorting, no pending refresh and selected ticket 0.
 */
package com.quararo.ticketsries.compilationold

import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.jakewharton.rxrelay2.BehaviorRelay

class CompilationTicketListHolderImpl : TicketListHolder {
    override val sortOption = BehaviorRelay.createDefault(TicketSortOption.BY_DATE_CREATED)
    override val needRefresh = BehaviorRelay.createDefault(false)
    override val selectedTicket: BehaviorRelay<Long> = BehaviorRelay.createDefault(0)

}
