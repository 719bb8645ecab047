/*
 * Builds the paged POST request for the current user's flat ticket list. It matches the grouped
 * request except that the method is getMyTicketsList. invoke places that operation id under the
 * "method" key and then writes the JSON body from the stored filter, pagination params and sort
 * option.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.TicketsRequest
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class MyTicketsListPost(
    private val filter: SpaceTicketsFilter,
    private val params: PaginationParams,
    private val order: TicketSortOption,
) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            "method" to SpaceService.MobileInternalBusiness.ticketsMethod.getMyTicketsList.operationId
        }

        // filter.toRequest merges the search text from params into the filter, and limit and
        // offset pass through unchanged. For example, limit 20 with offset 0 asks for the first 20
        // entries. Exactly one Order is sent, always DESC on the chosen option's value.
        post.jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.ticketsMethod.getMyTicketsList,
                body = TicketsRequest(
                    filter = filter.toRequest(query = params.query),
                    limit = params.limit,
                    offset = params.offset,
                    orders = listOf(
                        Order(
                            orderField = order.value,
                            orderType = OrderType.DESC,
                        ).toObjectRequest(),
                    ),
                ),
            ),
        )
    }
}
