/*
 * Holds the compilation screen's list state as relays that replay their latest value, starting
 * with sort by creation date, no refresh pending and a selected ticket id of 0.
 */
package com.quararo.ticketsries.compilation

import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.jakewharton.rxrelay2.BehaviorRelay

class CompilationTicketListHolderImpl : TicketListHolder {

    override val sortOption: BehaviorRelay<TicketSortOption> =
        BehaviorRelay.createDefault(TicketSortOption.DATE_CREATED)

    override val needRefresh: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val selectedTicket: BehaviorRelay<Long> = BehaviorRelay.createDefault(0)
}
