/*
 * Builds the POST that creates a deal and reward task from the locally kept remuneration state.
 * The repository passes it to the space HTTP post together with the Completable type token.
 */
package com.quararo.ticketsries.dataspace.remuneration

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.data.ticket.remuneration.RemunerationRequest
import com.veltario.models.data.ticket.remuneration.RemunerationState
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The constructor takes isNewBuilding after ticketId, while the repository method takes it last.
 * Both call sites pass the arguments by position, so the order matters.
 */
internal class CreateDealAndRewardTaskRequestBuilder(
    private val ticketId: Long,
    private val isNewBuilding: Boolean,
    private val remunerationState: RemunerationState
) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            to("method", SpaceService.MobileInternalBusiness.rewardMethod.createDealAndRewardTask.operationId)
        }

        post.apply {
            // The same state is serialised by one of two factories depending on the flag. The
            // ticket id goes in params rather than in the body.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.rewardMethod.createDealAndRewardTask,
                    body = if (isNewBuilding)
                        RemunerationRequest.createNewBuilding(remunerationState)
                    else
                        RemunerationRequest.create(remunerationState),
                    params = TicketByIdRequest(ticketId)
                )
            )
        }
    }
}
