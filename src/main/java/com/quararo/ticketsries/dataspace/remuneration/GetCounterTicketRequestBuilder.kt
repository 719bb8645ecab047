/*
 * Builds the paged related-ticket search request. The pagination limit, offset and query are
 * copied into the body alongside the ticket id. The raw list it yields is mapped item by item in
 * the repository.
 */
package com.quararo.ticketsries.dataspace.remuneration

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.remuneration.RewardCounterTicketRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class GetCounterTicketRequestBuilder(
    private val ticketId: Long,
    private val params: PaginationParams
) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            to("method", SpaceService.MobileInternalBusiness.rewardMethod.searchRelatedTicket.operationId)
        }

        post.apply {

            // Unlike the other builders, this request sends no params. The ticket id sits inside
            // the body.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.rewardMethod.searchRelatedTicket,
                    body = RewardCounterTicketRequest(
                        ticketId = ticketId,
                        fastFilter = params.query.toLong(),
                        limit = params.limit,
                        offset = params.offset
                    )
                )
            )

        }
    }
}
