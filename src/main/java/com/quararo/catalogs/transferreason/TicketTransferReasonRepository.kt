/*
 * Data-access contract for transfer reasons: a deferred full list, and a direct lookup by id that
 * may return null.
 */
package com.quararo.catalogs.transferreason

import com.core.models.data.ticket.transferreason.TicketTransferReason
import io.reactivex.Single

interface TicketTransferReasonRepository {

    fun get(): Single<List<TicketTransferReason>>

    fun getById(id: Long): TicketTransferReason?
}
