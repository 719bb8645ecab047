package com.quararo.ticketsries.detailed.transfer

import com.core.models.space.mnemonics.ticket.TransmissionType
import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReason
import java.util.Date

/**
 * The transfer being filled in on the transfer screen: how the ticket is handed over, to whom, why,
 * the realtor's percent and, for a vacation or sick leave, the period.
 */
data class TicketTransferUi(
    val transmissionType: TransmissionType = TransmissionType.CHANGE_OWNER,
    val realtorId: Long? = null,
    val reason: TransferTicketReason? = null,
    val percent: Int? = null,
    val dateStart: Date? = null,
    val dateEnd: Date? = null
)
