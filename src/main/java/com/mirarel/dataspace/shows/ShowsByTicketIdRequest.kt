/*
 * Builds the getShowListByObject POST request for one ticket. The operation id goes into the
 * "method" query parameter, and a ShowByTicketRequest JSON body carries the ticket id, the
 * tab-status ids and the limit and offset from PaginationParams, sorted by shows.createdAt
 * ascending.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.data.common.order.OrderRequest
import com.core.models.space.data.common.order.OrderType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.shows.showbyticket.ShowByTicketRequest
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The constructor takes tabStatuses before params, which is a different order from the other list
 * requests. PaginationParams.query is never read here, so no text filter is sent.
 */
internal class ShowsByTicketIdRequest(
    private val ticketId: Long,
    private val tabStatuses: List<ShowsTabStatus>,
    private val params: PaginationParams
) : Function1<PostRequestFactory, Unit> {
    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            to("method", SpaceService.MobileInternalBusiness.showsMethod.getShowListByObject.operationId)
        }

        post.jsonBody(SpaceRequest.create(
            service = SpaceService.MobileInternalBusiness,
            method = SpaceService.MobileInternalBusiness.showsMethod.getShowListByObject,
            body = ShowByTicketRequest(
                ticketId = ticketId,
                tabStatuses = tabStatuses.map { tabStatus -> tabStatus.id },
                limit = params.limit,
                offset = params.offset,
                orders = listOf(OrderRequest.Object(orderedField = "shows.createdAt", predicate = OrderType.ASC.value))
            )
        ))
    }
}
