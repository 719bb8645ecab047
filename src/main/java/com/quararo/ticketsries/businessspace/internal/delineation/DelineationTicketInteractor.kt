/*
 * Exposes the delineation lookup for a task id by delegating directly to
 * DelineationTicketRepository, with no added logic.
 */
package com.quararo.ticketsries.businessspace.internal.delineation

import com.quararo.ticketsries.dataspace.internal.delineation.DelineationTicketRepository

class DelineationTicketInteractor(
    private val delineationTicketRepository: DelineationTicketRepository
) {

    fun getDelineation(taskId: Long) = delineationTicketRepository.getDelineation(taskId)

}
