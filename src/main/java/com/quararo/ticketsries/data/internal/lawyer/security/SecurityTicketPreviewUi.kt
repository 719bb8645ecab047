/*
 * List-preview model that pairs a security ticket id with the shared sub-ticket fields.
 */
package com.quararo.ticketsries.data.internal.lawyer.security

import com.quararo.ticketsries.data.internal.lawyer.LawyerSubTicketStatus
import com.quararo.ticketsries.data.internal.lawyer.subtickets.LawyerSubTicketUi

/**
 * Each overriding property is also passed up to the base constructor.
 */
data class SecurityTicketPreviewUi(
    val id: Long,
    override val lastAction: String?,
    override val comment: String?,
    override val ticketStatus: LawyerSubTicketStatus
) : LawyerSubTicketUi(lastAction, comment, ticketStatus)
