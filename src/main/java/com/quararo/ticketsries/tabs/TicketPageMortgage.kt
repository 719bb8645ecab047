/*
 * Tab for mortgage tickets, with id 8, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageMortgage(
    id: Long = 8,
    title: Int = R.string.shared_mortgage
) : TicketPageItem(id, title, -1)
