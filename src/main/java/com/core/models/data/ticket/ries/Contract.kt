/*
 * Describes a contract sub-ticket with its dates, sender, optional specialist and comment, and its
 * documents. The document data comes in two forms: plain ids, or pairs of an id and a list of
 * strings. It passes its creation date up to LawyerSubTicket as that type's ticket date.
 */
package com.core.models.data.ticket.ries

import com.core.models.R
import com.core.models.data.ticket.ries.lawyersubtickets.LawyerSubTicket
import com.core.models.mnemonics.Mnemonic
import java.util.Date

data class Contract(
    val id: Long,
    val dateCreated: Date,
    val readyDate: Date,
    val specialistId: Long?,
    val status: Status?,
    val ticketSenderId: Long,
    val commentText: String?,
    val documentsIds: List<Long>,
    val advancedDocuments: List<Pair<Long, List<String>>>,
) : LawyerSubTicket(ticketDate = dateCreated) {

    /**
     * Maps each status to its text key and a string resource to display.
     */
    enum class Status(
        override val key: String,
        override val stringRes: Int
    ) : Mnemonic {
        READY(
            key = "ready",
            stringRes = R.string.ticket_contract_status_ready_new
        ),
        CANCELED(
            key = "canceled",
            stringRes = R.string.ticket_contract_status_canceled_new
        ),
        NOT_READY(
            key = "not_ready",
            stringRes = R.string.ticket_contract_status_not_ready_new
        ),
        AWAY(
            key = "away",
            stringRes = R.string.lawyer_ticket_decline_by_lawyer
        )
    }

    /**
     * True only for the legacy form: `advancedDocuments` is empty and `documentsIds` is not. For
     * example, ids [5] with no advanced documents gives true. Both lists empty gives false, and
     * any advanced document gives false.
     */
    fun isOldDocuments(): Boolean = advancedDocuments.isEmpty() && documentsIds.isNotEmpty()

}
