/*
 * Tab for all tickets, with id 0, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageAll(
    id: Long = 0,
    title: Int = R.string.shared_everything
) : TicketPageItem(id, title, -1)
