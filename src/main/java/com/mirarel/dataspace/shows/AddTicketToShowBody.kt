/*
 * Fills a POST request that attaches a ticket to an existing show. It sets the addTicketToShow
 * operation as the "method" query and sends both ids in a JSON SpaceRequest.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.shows.add.ticket.AddTicketToShowRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class AddTicketToShowBody(
    private val ticketId: Long,
    private val showId: Long
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val queriesBuilders = QueriesBuilders(factory)
        val internalBusiness = SpaceService.MobileInternalBusiness
        // The same operation object is used for the query value and for the SpaceRequest below.
        queriesBuilders.to("method", internalBusiness.showsMethod.addTicketToShow.operationId)

        factory.jsonBody(
            SpaceRequest.create(
                internalBusiness,
                internalBusiness.showsMethod.addTicketToShow,
                AddTicketToShowRequest(ticketId, showId)
            )
        )
    }
}
