/*
 * Holds shared ticket-list state in Rx relays and persists the chosen sort value in key-value
 * storage. The sort relay starts from the stored value, or from TicketSortOption.DEFAULT when
 * nothing usable is stored.
 */
package com.quararo.ticketsries.listold

import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage
import javax.inject.Inject

class TicketListHolderImpl @Inject constructor(private val keyValueStorage: KeyValueStorage) :
    TicketListHolder {
    /**
     * Read once, at construction, through the selectedSortValue getter. Later storage writes do
     * not reach this relay on their own.
     */
    override val sortOption = BehaviorRelay.createDefault(selectedSortValue)
    override val needRefresh = BehaviorRelay.createDefault(false)
    /**
     * Starts at 0L until a ticket id is accepted into the relay.
     */
    override val selectedTicket = BehaviorRelay.createDefault(0L)

    /**
     * Only writes the string to storage; it does not emit on sortOption.
     */
    override fun setSelectedSortValue(ticketSortOptionValue: String) {
        keyValueStorage.putString(SELECTED_TICKET_SORT_VALUE, ticketSortOptionValue)
    }

    /**
     * Reads storage on every access. A missing key, or a null from getByValue, yields DEFAULT.
     */
    private val selectedSortValue: TicketSortOption
        get() {
            val value = keyValueStorage.getString(SELECTED_TICKET_SORT_VALUE)
            var option: TicketSortOption? = null
            if (value != null) {
                option = TicketSortOption.getByValue(value)
            }
            return option ?: TicketSortOption.DEFAULT
        }

    companion object {
        private const val SELECTED_TICKET_SORT_VALUE = "TICKET_SELECTED_SORT_VALUE"
    }
}
