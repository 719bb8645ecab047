/*
 * Adds the calls for tabs with a selected item, a sort options dialog, a not-found state and a
 * call dialog to the shared tickets list view.
 */
package com.quararo.ticketsries.search

import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.quararo.ticketsries.list.BaseTicketsListView
import com.quararo.ticketsries.tabs.TicketPageItem

interface TicketsView : BaseTicketsListView {

    fun showTabs(pageItems: List<TicketPageItem>, selectedItem: TicketPageItem)
    fun showSortOptionsDialog(selectedOption: TicketSortOption, isMortgage: Boolean)
    fun showNotFoundView()
    fun showCallDialog()

}
