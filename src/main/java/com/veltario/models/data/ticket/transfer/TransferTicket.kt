/*
 * Carries transfer input for a ticket and builds the network request body from it in toRequest.
 */
package com.veltario.models.data.ticket.transfer

import com.core.stuffs.date.convertBySDF
import java.util.Date

class TransferTicket(
    private val ticketId: Long,
    private val realtorId: Long?,
    private val typeTransfer: Long,
    private val reason: Long?,
    private val percent: Int?,
    private val transferDateStart: Date?,
    private val transferDateEnd: Date?

) {

    /**
     * Arguments are positional, so reason comes before typeTransfer to match the request's order;
     * null dates skip convertBySDF and stay null.
     */
    fun toRequest() = TransferTicketRequest(
        ticketId,
        realtorId,
        reason,
        typeTransfer,
        percent,
        transferDateStart?.convertBySDF("yyyy-MM-dd"),
        transferDateEnd?.convertBySDF("yyyy-MM-dd")
    )

}
