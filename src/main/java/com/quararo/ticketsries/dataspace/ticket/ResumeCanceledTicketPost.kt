/*
 * Fills a POST request that asks the MobileInternalBusiness service to resume a cancelled ticket,
 * identified by id. invoke adds the operation id of resumeCancelledTicket as the "method" query
 * parameter, then sets a JSON body built by SpaceRequest.create.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.resumecanceled.ResumeCanceledTicketRequest

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class ResumeCanceledTicketPost(
    private val ticketId: Long
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(factory).to("method", service.ticketsMethod.resumeCancelledTicket.operationId)
        // The ticket id goes in as params, unlike the builders here that pass a body, such as the
        // fixation and duplicate searches.
        factory.jsonBody(
            body = SpaceRequest.create(
                service = service,
                method = service.ticketsMethod.resumeCancelledTicket,
                params = ResumeCanceledTicketRequest(ticketId)
            )
        )
    }

}
