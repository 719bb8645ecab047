/*
 * Supplies deferring reasons for a ticket type by delegating each call directly to
 * DeferredReasonRepository and returning its Single unchanged.
 */
package com.quararo.ticketsries.businessspace.ticket.deferred

import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.ticket.Reason
import io.reactivex.Single

class DeferredReasonInteractor(
    private val deferredReasonRepository: DeferredReasonRepository
) {
    fun getDeferringReasons(ticketType: TicketType): Single<List<Reason.DeferringReason>> =
        deferredReasonRepository.getDeferringReasons(ticketType)
}
