/*
 * Fills a POST request that adds several shows to a ticket. It sends the ticket id and the two id
 * lists in a ShowsRequest under the addShowsForTickets operation.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.shows.list.requests.ShowsRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class AddShowsForTicketBody(
    private val ticketId: Long,
    private val ticketsIds: List<Long>,
    private val gpIds: List<Long>
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val queriesBuilders = QueriesBuilders(factory)
        val internalBusiness = SpaceService.MobileInternalBusiness
        queriesBuilders.to("method", internalBusiness.showsMethod.addShowsForTickets.operationId)

        factory.jsonBody(
            SpaceRequest.create(
                internalBusiness,
                internalBusiness.showsMethod.addShowsForTickets,
                ShowsRequest(ticketId, ticketsIds.takeIf { it.isNotEmpty() }, gpIds.takeIf { it.isNotEmpty() })
            )
        )
    }
}
