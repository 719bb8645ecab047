/*
 * Ticket activity entry: a title string resource, counts text and a click action.
 */
package com.quararo.ticketsries.data.ticket

import androidx.annotation.StringRes

data class TicketActivity(
    @StringRes
    val title: Int,
    private val counts: String,
    val clickListener: () -> Unit
)
