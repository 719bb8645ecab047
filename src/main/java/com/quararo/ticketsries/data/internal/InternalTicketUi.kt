package com.quararo.ticketsries.data.internal

import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import java.util.Date

/**
 * Plain class, so instances compare by identity, unlike InternalTicketTypeUi.
 */
internal class InternalTicketUi(
    val id: Long,
    val status: Status?,
    val isSuccessfullyClosed: Boolean?,
    val dateCreated: String?,
    private val specialistId: Long?,
    val specialistName: String?,
    val type: TicketName?,
    private val date: Date?
)
