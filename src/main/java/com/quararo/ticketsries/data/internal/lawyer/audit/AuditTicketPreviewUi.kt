/*
 * Audit ticket preview for sub-ticket lists; it adds an id and passes last action, comment and
 * status up to LawyerSubTicketUi.
 */
package com.quararo.ticketsries.data.internal.lawyer.audit

import com.quararo.ticketsries.data.internal.lawyer.LawyerSubTicketStatus
import com.quararo.ticketsries.data.internal.lawyer.subtickets.LawyerSubTicketUi

class AuditTicketPreviewUi(
    val id: Long,
    override val lastAction: String?,
    override val comment: String?,
    override val ticketStatus: LawyerSubTicketStatus
) : LawyerSubTicketUi(lastAction, comment, ticketStatus)
