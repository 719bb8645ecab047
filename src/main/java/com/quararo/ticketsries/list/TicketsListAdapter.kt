package com.quararo.ticketsries.list

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.quararo.ticketsries.list.delegates.MortgageTicketDelegate
import com.quararo.ticketsries.list.delegates.RealtorHeaderDelegate
import com.quararo.ticketsries.list.delegates.TicketDelegate
import com.quararo.ticketsries.list.delegates.TicketPreviewListener

/**
 * The paged tickets list: ticket cards, mortgage ticket cards and realtor headers with the spacings that a filtered list
 * puts above each realtor's group, with the page loader and error rows of PaginationAdapter.
 */
class TicketsListAdapter(listener: TicketPreviewListener) : PaginationAdapter(
    TicketDelegate(listener),
    MortgageTicketDelegate(listener),
    RealtorHeaderDelegate(),
    SpacingDelegate()
) {

    /**
     * The view types of the ticket cards (every row but the realtor headers and the pagination rows).
     */
    override fun getDerivedViewTypes(): IntArray = getViewTypesByDelegateClass(
        TicketDelegate::class,
        MortgageTicketDelegate::class
    )
}
