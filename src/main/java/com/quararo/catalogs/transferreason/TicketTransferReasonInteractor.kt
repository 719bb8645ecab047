/*
 * Contract for reading ticket transfer reasons: the whole list asynchronously, or one reason by id
 * synchronously.
 */
package com.quararo.catalogs.transferreason

import com.core.models.data.ticket.transferreason.TicketTransferReason
import io.reactivex.Single

interface TicketTransferReasonInteractor {

    fun get(): Single<List<TicketTransferReason>>

    fun getById(id: Long): TicketTransferReason?
}
