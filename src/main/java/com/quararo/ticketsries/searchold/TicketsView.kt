package com.quararo.ticketsries.searchold

import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.listold.BaseTicketsListView
import com.quararo.ticketsries.tabs.TicketPageItem

/**
 * TicketsView$$State implements this interface, so each new method here also needs an override and
 * a matching command class there.
 */
interface TicketsView : BaseTicketsListView {

    /**
     * Sets up page items
     */
    fun showTabs(pageItems: List<TicketPageItem>, selectedItem: TicketPageItem)

    /**
     * Show select sort option dialog
     *
     * @param options list of available sort options
     * @param selectedOption selected sort option
     */
    fun showSortOptionsDialog(options: List<TicketSortOption>, selectedOption: TicketSortOption)

    /**
     * Shows stub for empty result
     */
    fun showNotFoundView()

    /**
     * Shows call dialog
     */
    fun showCallDialog()
}
