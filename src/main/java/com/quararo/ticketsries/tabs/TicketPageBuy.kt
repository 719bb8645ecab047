/*
 * Tab for buy tickets, with id 5, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageBuy(
    id: Long = 5,
    title: Int = R.string.shared_buy
) : TicketPageItem(id, title, -1)
