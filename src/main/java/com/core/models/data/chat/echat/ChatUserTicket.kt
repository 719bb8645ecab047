/*
 * Pairs a ticket id and name with a status that may be absent.
 */
package com.core.models.data.chat.echat

import com.core.models.data.ticket.Status

data class ChatUserTicket(
    val id: Long,
    val name: String,
    val status: Status?
)
