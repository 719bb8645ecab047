/*
 * Tab with id 3, shown as a lightbulb icon because its title is -1.
 */
package com.quararo.ticketsries.tabs

import com.quararo.ticketsries.R

class TicketRecommendations(
    id: Long = 3,
    icon: Int = R.drawable.ic_lightbulb
) : TicketPageItem(id, -1, icon)
