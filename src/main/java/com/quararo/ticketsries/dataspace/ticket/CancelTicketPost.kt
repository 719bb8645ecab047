/*
 * Builds the POST request that cancels a ticket, naming the cancel operation in the method query
 * parameter and sending a JSON body made from that operation, the reason and the ticket id.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.cancel.CancelTicketBodyRequest
import com.veltario.models.data.ticket.cancel.CancelTicketParamsRequest
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class CancelTicketPost(private val ticketId: Long, private val reason: Long) :
  Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      SpaceService.MobileInternalBusiness.apply {
        to("method", ticketsMethod.cancelTicket.operationId)
        // The reason code and the ticket id travel as two separate objects:
        // CancelTicketBodyRequest carries the reason and CancelTicketParamsRequest carries
        // ticketId, in that argument order.
        post.jsonBody(
          SpaceRequest.create(
            this,
            ticketsMethod.cancelTicket,
            CancelTicketBodyRequest(reason),
            CancelTicketParamsRequest(ticketId)
          )
        )
      }
    }
  }
}
