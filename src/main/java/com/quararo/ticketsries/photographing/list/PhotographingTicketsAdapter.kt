package com.quararo.ticketsries.photographing.list

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The photographing tickets list: a row per ticket, with PaginationAdapter's loader, placeholder and
 * page rows.
 */
class PhotographingTicketsAdapter(listener: PhotographingTicketDelegate.Listener) : PaginationAdapter(
    PhotographingTicketDelegate(listener)
)
