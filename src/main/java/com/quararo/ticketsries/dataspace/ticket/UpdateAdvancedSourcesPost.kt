/*
 * Fills a POST request for the updateTicketSource operation of MobileInternalBusiness, setting the
 * source of one ticket. invoke sets that operation id as the "method" query parameter, then a JSON
 * body created by SpaceRequest.create.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.advancedsource.AdvancedSourceUpdateRequest

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class UpdateAdvancedSourcesPost(
    private val ticketId: Long,
    private val selectedSourceId: Long
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(factory).to("method", service.ticketsMethod.updateTicketSource.operationId)
        factory.jsonBody(
            body = SpaceRequest.create(
                service = service,
                method = service.ticketsMethod.updateTicketSource,
                params = AdvancedSourceUpdateRequest(
                    ticketId = ticketId,
                    sourceId = selectedSourceId
                )
            )
        )
    }

}
