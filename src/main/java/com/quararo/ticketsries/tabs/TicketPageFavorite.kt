/*
 * Tab for favorites, with id 1, labelled with text.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketPageFavorite(
    id: Long = 1,
    title: Int = R.string.shared_favorites
) : TicketPageItem(id, title, -1)
