/*
 * Holds a child ticket's id, creation date and optional specialist, status, close result and type.
 */
package com.core.models.data.ticket.ries

import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import java.util.Date

class ChildTicket(
    val id: Long,
    val specialistId: Long?,
    val status: Status?,
    val isSuccessfullyClosed: Boolean?,
    val dateCreated: Date,
    val type: TicketName?,
)
