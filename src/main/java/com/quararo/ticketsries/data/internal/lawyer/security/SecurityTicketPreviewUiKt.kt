/*
 * Maps a domain SecurityTicket to its two UI models. The preview keeps the raw comment and a
 * status looked up from lastActionId. The detail model's comment is never null.
 */
@file:JvmName("SecurityTicketPreviewUiKt")

package com.quararo.ticketsries.data.internal.lawyer.security

import com.core.models.data.ticket.ries.security.SecurityTicket
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.lawyer.LawyerSubTicketStatus

internal fun SecurityTicket.toPreviewUi(): SecurityTicketPreviewUi {
    return SecurityTicketPreviewUi(
        id, lastAction, comment, LawyerSubTicketStatus[lastActionId]
    )
}

/**
 * A null comment becomes the localized no-comment string, which keeps SecurityTicketUi.comment
 * non-null.
 */
internal fun SecurityTicket.toUi(resourceManager: ResourceManager): SecurityTicketUi {
    return SecurityTicketUi(
        lastAction = lastAction,
        comment = comment ?: resourceManager.getString(R.string.lawyer_ticket_comment_no_added)
    )
}
