/*
 * Tab for sale tickets, with id 4, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageSale(
    id: Long = 4,
    title: Int = R.string.shared_sell
) : TicketPageItem(id, title, -1)
