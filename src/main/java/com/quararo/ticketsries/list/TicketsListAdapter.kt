package com.quararo.ticketsries.list

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.quararo.ticketsries.list.delegates.MortgageTicketDelegate
import com.quararo.ticketsries.list.delegates.RealtorHeaderDelegate
import com.quararo.ticketsries.list.delegates.TicketDelegate
import com.quararo.ticketsries.list.delegates.TicketPreviewListener
import com.quararo.ticketsries.list.delegates.TicketShortDelegate

/**
 * The paged tickets list: ticket cards (short ones first, as their delegate is the narrower one), mortgage
 * ticket cards and realtor headers, with the page loader and error rows of PaginationAdapter.
 */
class TicketsListAdapter(listener: TicketPreviewListener) : PaginationAdapter(
    TicketShortDelegate(listener),
    TicketDelegate(listener),
    MortgageTicketDelegate(listener),
    RealtorHeaderDelegate()
) {

    /**
     * The view types of the ticket cards (every row but the realtor headers and the pagination rows).
     */
    fun getDerivedViewTypes(): IntArray = getViewTypesByDelegateClass(
        TicketShortDelegate::class,
        TicketDelegate::class,
        MortgageTicketDelegate::class
    )
}
