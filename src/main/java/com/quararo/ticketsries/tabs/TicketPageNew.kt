/*
 * Tab for new tickets, with id 2, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageNew(
    id: Long = 2,
    title: Int = R.string.shared_new
) : TicketPageItem(id, title, -1)
