/*
 * Notification input: a ticket id, a specialist, and an optional comment defaulting to
 * String.empty().
 */
package com.quararo.ticketsries.data.ticket.notify

import com.core.stuffs.string.empty

data class SendNotifications(
    val ticketId: Long,
    val specialist: String,
    val comment: String? = String.empty()
)
