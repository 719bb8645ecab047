/*
 * Tab for lease tickets, with id 7, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageLease(
    id: Long = 7,
    title: Int = R.string.shared_lease
) : TicketPageItem(id, title, -1)
