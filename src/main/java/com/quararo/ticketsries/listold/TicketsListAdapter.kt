package com.quararo.ticketsries.listold

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.quararo.ticketsries.listold.delegates.MortgageShortTicketDelegate
import com.quararo.ticketsries.listold.delegates.MortgageTicketDelegate
import com.quararo.ticketsries.listold.delegates.TicketDelegate
import com.quararo.ticketsries.listold.delegates.TicketPreviewListener
import com.quararo.ticketsries.listold.delegates.TicketShortDelegate

/**
 * The paged tickets list: ticket cards and mortgage ticket cells (the short forms' delegates come
 * after the narrower ones), with the page loader and error rows of PaginationAdapter.
 */
class TicketsListAdapter(listener: TicketPreviewListener) : PaginationAdapter(
    TicketShortDelegate(listener),
    TicketDelegate(listener),
    MortgageTicketDelegate(listener),
    MortgageShortTicketDelegate(listener)
)
