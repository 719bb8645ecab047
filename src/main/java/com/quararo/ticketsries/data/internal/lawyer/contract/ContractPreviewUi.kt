/*
 * Contract preview row for the sub-ticket list, calling LawyerSubTicketUi with no arguments.
 */
package com.quararo.ticketsries.data.internal.lawyer.contract

import com.core.models.data.ticket.ries.Contract
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.lawyer.subtickets.LawyerSubTicketUi

data class ContractPreviewUi(
    val id: Long,
    val dateCreated: String,
    val status: Contract.Status?
) : LawyerSubTicketUi() {

    /**
     * Recomputed on each read: READY maps to Tiny_Success, CANCELED to Tiny_Error and AWAY to
     * Tiny_Warning, while a null or other status gets Tiny_Secondary.
     */
    val contractStyle: Int
        get() = when (status) {
            Contract.Status.READY -> R.style.Tiny_Success
            Contract.Status.CANCELED -> R.style.Tiny_Error
            Contract.Status.AWAY -> R.style.Tiny_Warning
            else -> R.style.Tiny_Secondary
        }
}
