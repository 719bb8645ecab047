/*
 * Holds shared ticket list state in relays that replay their latest value to new subscribers, and
 * persists the chosen sort value in key-value storage.
 */
package com.quararo.ticketsries.list

import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage

class TicketListHolderImpl(private val keyValueStorage: KeyValueStorage) : TicketListHolder {

    /**
     * Storage is read during construction, so the relay starts with the stored sort, or with
     * DATE_CREATED when nothing is stored or the lookup yields null.
     */
    override val sortOption: BehaviorRelay<TicketSortOption> = BehaviorRelay.createDefault(getSelectedSortValue())
    override val needRefresh: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    override val selectedTicket: BehaviorRelay<Long> = BehaviorRelay.createDefault(0L)

    /**
     * Only writes storage; the sortOption relay keeps its current value until something accepts a
     * new one.
     */
    override fun setSelectedSortValue(ticketSortOptionValue: String) {
        keyValueStorage.putString(TICKET_SELECTED_SORT_VALUE, ticketSortOptionValue)
    }

    private fun getSelectedSortValue(): TicketSortOption {
        return keyValueStorage.getString(TICKET_SELECTED_SORT_VALUE)?.let {
            TicketSortOption.getByValue(it)
        } ?: TicketSortOption.DATE_CREATED
    }

    companion object {
        const val TICKET_SELECTED_SORT_VALUE = "TICKET_SELECTED_SORT_VALUE"
    }
}
