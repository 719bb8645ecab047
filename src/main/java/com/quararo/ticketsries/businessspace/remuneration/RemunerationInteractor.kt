/*
 * Exposes remuneration operations for a ticket by forwarding each call to RemunerationRepository,
 * with the arguments unchanged and in the same order, and returning the repository's result as is.
 * The class keeps no state of its own, so whatever putState stores and clearStateById removes is
 * held by the repository.
 */
package com.quararo.ticketsries.businessspace.remuneration

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.quararo.ticketsries.dataspace.remuneration.RemunerationRepository

class RemunerationInteractor(
    private val remunerationRepository: RemunerationRepository,
) {

    fun createDealAndRewardTask(
        ticketId: Long,
        remunerationState: RemunerationState,
        isNewBuilding: Boolean,
    ) = remunerationRepository.createDealAndRewardTask(
        ticketId,
        remunerationState,
        isNewBuilding,
    )

    fun getCounterTicket(
        ticketId: Long,
        params: PaginationParams,
    ) = remunerationRepository.getCounterTicket(ticketId, params)

    fun getStateById(
        ticketId: Long,
        type: TicketType,
    ) = remunerationRepository.getStateById(ticketId, type)

    fun getDefaultState(
        type: TicketType,
        errorTextBanner: String?,
    ) = remunerationRepository.getDefaultState(type, errorTextBanner)

    /**
     * The argument order here, state before ticket id, is the reverse of createDealAndRewardTask,
     * and it is passed straight through in that order.
     */
    fun putState(
        state: RemunerationState,
        ticketId: Long,
    ) = remunerationRepository.putState(state, ticketId)

    fun clearStateById(
        ticketId: Long,
    ) = remunerationRepository.clearStateById(ticketId)

    fun checkBeforeCreateReward(ticketId: Long) = remunerationRepository.checkBeforeCreateReward(ticketId)
}
