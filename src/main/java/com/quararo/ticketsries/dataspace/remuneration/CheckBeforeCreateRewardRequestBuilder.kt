/*
 * Fills a POST request for the check-before-create-reward operation, keyed only by the ticket id.
 * It runs as the request builder passed to the space HTTP post in the repository.
 */
package com.quararo.ticketsries.dataspace.remuneration

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.TicketByIdRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class CheckBeforeCreateRewardRequestBuilder(
    private val ticketId: Long
) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            // The operation id goes under the "method" query key, and the same operation object is
            // also passed into the JSON body.
            to("method", SpaceService.MobileInternalBusiness.rewardMethod.checkBeforeCreateReward.operationId)
        }

        post.apply {

            // The ticket id travels as params. No body is set here, unlike the create call.
            jsonBody(

                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.rewardMethod.checkBeforeCreateReward,
                    params = TicketByIdRequest(ticketId)
                )
            )

        }
    }
}
