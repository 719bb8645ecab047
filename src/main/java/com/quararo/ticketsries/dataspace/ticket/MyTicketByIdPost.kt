/*
 * Builds the POST request for the details of one of the current user's tickets. invoke places the
 * getMyTicketById operation id under the "method" key. It then sends the ticket id inside the
 * params of the JSON body, not in body.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.TicketByIdRequest

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class MyTicketByIdPost(
    private val ticketId: Long,
) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            "method" to SpaceService.MobileInternalBusiness.ticketsMethod.getMyTicketById.operationId
        }

        post.jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.ticketsMethod.getMyTicketById,
                params = TicketByIdRequest(ticketId = ticketId),
            )
        )
    }
}
