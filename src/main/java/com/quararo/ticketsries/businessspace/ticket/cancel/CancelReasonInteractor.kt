/*
 * Supplies cancellation reasons for a ticket type by passing each call straight to
 * CancelReasonRepository and returning its Single unchanged.
 */
package com.quararo.ticketsries.businessspace.ticket.cancel

import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.ticket.Reason
import io.reactivex.Single

class CancelReasonInteractor(
    private val cancelReasonRepository: CancelReasonRepository
) {
    fun get(ticketType: TicketType): Single<List<Reason.CancelReason>> = cancelReasonRepository.get(ticketType)
}
