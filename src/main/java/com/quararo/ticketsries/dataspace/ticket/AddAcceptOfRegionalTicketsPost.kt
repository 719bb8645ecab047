/*
 * Builds the POST request that accepts regional tickets for one ticket id, writing the operation
 * id as the method query parameter and the same operation, with a TicketByIdRequest, as the JSON
 * body.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.TicketByIdRequest
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class AddAcceptOfRegionalTicketsPost(private val ticketId: Long) :
  Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      SpaceService.MobileInternalBusiness.apply {
        // Applying MobileInternalBusiness brings ticketsMethod into scope, and that service object
        // is the this passed to SpaceRequest.create.
        to("method", ticketsMethod.addAcceptOfRegionalTickets.operationId)
        post.jsonBody(SpaceRequest.create(this, ticketsMethod.addAcceptOfRegionalTickets, params = TicketByIdRequest(ticketId)))
      }
    }
  }
}
