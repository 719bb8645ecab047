/*
 * Wraps the repository. The full list of transfer reasons comes back sorted by name, and lookups
 * by id pass through unchanged, null included.
 */
package com.quararo.catalogs.transferreason

import com.core.models.data.ticket.transferreason.TicketTransferReason
import io.reactivex.Single

class TicketTransferReasonInteractorImpl : TicketTransferReasonInteractor {

    private val transferReasonRepository: TicketTransferReasonRepository

    constructor(
            transferReasonRepository: TicketTransferReasonRepository
    ) {
        this.transferReasonRepository = transferReasonRepository
    }

    override fun get(): Single<List<TicketTransferReason>> {
        // sortedBy is stable, so reasons with equal names keep the repository's order.
        return transferReasonRepository.get().map { reasons -> reasons.sortedBy { it.name } }
    }

    override fun getById(id: Long): TicketTransferReason? {
        return transferReasonRepository.getById(id)
    }
}
