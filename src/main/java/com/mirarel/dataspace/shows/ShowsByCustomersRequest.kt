/*
 * Builds the paged getShowsByClients POST request. It puts the operation id into the "method"
 * query parameter and then sends a ShowRequest JSON body. That body combines the given show ids,
 * the tab statuses converted to their ids, and the limit, offset and search text taken from
 * PaginationParams.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.data.common.order.OrderRequest
import com.core.models.space.data.common.order.OrderType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.shows.list.requests.ShowRequest
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class ShowsByCustomersRequest(
    private val showIds: List<Long>,
    private val params: PaginationParams,
    private val tabStatuses: List<ShowsTabStatus>
) : Function1<PostRequestFactory, Unit> {
    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            to("method", SpaceService.MobileInternalBusiness.showsMethod.getShowsByClients.operationId)
        }

        // An empty query is sent as a null fastFilter, not an empty string: query "" gives null,
        // and "flat" gives "flat". The order is always shows.createdAt ascending, so each
        // limit/offset page is cut from the same fixed sort, for example limit 20 with offset 40
        // gives the third page.
        post.jsonBody(SpaceRequest.create(
            service = SpaceService.MobileInternalBusiness,
            method = SpaceService.MobileInternalBusiness.showsMethod.getShowsByClients,
            body = ShowRequest(
                showIds = showIds,
                fastFilter = if (params.query.isNotEmpty()) params.query else null,
                tabStatuses = tabStatuses.map { tabStatus -> tabStatus.id },
                limit = params.limit,
                offset = params.offset,
                orders = listOf(OrderRequest.Object(orderedField = "shows.createdAt", predicate = OrderType.ASC.value))
            )
        ))
    }
}
