/*
 * Converts an AuditTicket into two UI forms: a list preview whose status is looked up from
 * lastActionId, and a detail view with a localized placeholder comment.
 */
package com.quararo.ticketsries.data.internal.lawyer.audit

import com.core.models.data.ticket.ries.audit.AuditTicket
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.lawyer.LawyerSubTicketStatus

fun AuditTicket.toPreviewUi(): AuditTicketPreviewUi {
    return AuditTicketPreviewUi(
        id = id,
        lastAction = lastAction,
        comment = comment,
        ticketStatus = LawyerSubTicketStatus.get(lastActionId)
    )
}

/**
 * Only a null comment is replaced; an empty or blank string passes through unchanged.
 */
fun AuditTicket.toUi(resourceManager: ResourceManager): AuditTicketUi {
    return AuditTicketUi(
        lastAction = lastAction,
        comment = comment ?: resourceManager.getString(R.string.lawyer_ticket_comment_no_added)
    )
}
