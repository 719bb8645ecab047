/*
 * Fills a POST request that asks the MobileInternalBusiness service to resume a deferred ticket,
 * identified by id. invoke adds the operation id of resumeDeferredTicket as the "method" query
 * parameter and then sets a JSON body wrapped by SpaceRequest.create.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.resumedeferred.ResumeDeferredTicketRequest

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class ResumeDeferredTicketPost(
    private val ticketId: Long
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(factory).to("method", service.ticketsMethod.resumeDeferredTicket.operationId)
        // The ticket id is passed as params through ResumeDeferredTicketRequest, not as a body,
        // the same as the cancelled-ticket variant.
        factory.jsonBody(
            body = SpaceRequest.create(
                service = service,
                method = service.ticketsMethod.resumeDeferredTicket,
                params = ResumeDeferredTicketRequest(ticketId)
            )
        )
    }

}
