/*
 * Tab for rent tickets, with id 6, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageRent(
    id: Long = 6,
    title: Int = R.string.shared_rent
) : TicketPageItem(id, title, -1)
