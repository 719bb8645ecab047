/*
 * Models ticket reasons as a sealed hierarchy sharing an id and title. Cancel and refuse reasons
 * both map to ReasonUi, with title becoming name; only the refuse mapping passes isComment, and
 * deferring reasons have no mapping.
 */
package com.veltario.models.data.ticket

import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.models.space.mnemonics.ticket.TicketStatus

sealed class Reason(
    open val id: Long,
    open val title: String
) {
    data class CancelReason(
        override val id: Long,
        override val title: String,
        val status: TicketStatus
    ) : Reason(id, title) {
        fun toUi() = ReasonUi(
            id = id,
            name = title,
        )
    }

    data class RefuseReason(
        override val id: Long,
        override val title: String,
        val isComment: Boolean
    ) : Reason(id, title) {
        fun toUi() = ReasonUi(
            id = id,
            name = title,
            isComment = isComment
        )
    }

    data class DeferringReason(
        override val id: Long,
        override val title: String
    ) : Reason(id, title)
}
