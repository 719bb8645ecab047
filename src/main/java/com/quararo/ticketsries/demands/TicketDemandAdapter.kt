package com.quararo.ticketsries.demands

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The ticket's demands list: a demand row per item, with PaginationAdapter's loader, placeholder and
 * page rows.
 */
class TicketDemandAdapter(listener: TicketDemandDelegate.Listener) : PaginationAdapter(
    TicketDemandDelegate(listener)
)
