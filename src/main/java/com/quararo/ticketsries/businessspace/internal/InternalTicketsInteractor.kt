/*
 * Forwards internal-task queries for a ticket to InternalTicketsRepository. When the caller omits
 * the tab, it defaults to InternalTaskTab.ALL.
 */
package com.quararo.ticketsries.businessspace.internal

import com.veltario.models.data.internaltickets.InternalTaskTab
import com.quararo.ticketsries.dataspace.internal.InternalTicketsRepository

class InternalTicketsInteractor(
    private val internalTicketsRepository: InternalTicketsRepository,
) {
    fun getInternalTasks(
        ticketId: Long,
        tab: InternalTaskTab = InternalTaskTab.ALL,
    ) = internalTicketsRepository.getInternalTasks(ticketId, tab)
}
