/*
 * Builds the paged POST request for all mortgage tasks, which can be narrowed by search text and
 * by task statuses. invoke places the getAllMortgageTasks operation id under the "method" key and
 * then writes the JSON body. Unlike the ticket list requests, it sends no sort order.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.mortgage.MortgageTasksRequest
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class MortgageTicketsPost(
    private val params: PaginationParams,
    private val statuses: List<InternalTaskStatus>?,
) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            "method" to SpaceService.MobileInternalBusiness.mortgageMethod.getAllMortgageTasks.operationId
        }

        // Statuses are sent as their ids. A null statuses list stays null instead of becoming an
        // empty list, while an empty list is sent as an empty list. Limit and offset come straight
        // from the pagination params.
        post.jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.mortgageMethod.getAllMortgageTasks,
                body = MortgageTasksRequest(
                    // An empty query is sent as no search at all
                    fastFilter = params.query.takeIf { it.isNotEmpty() },
                    statusesIds = statuses?.map { it.id },
                    limit = params.limit,
                    offset = params.offset,
                ),
            ),
        )
    }
}
