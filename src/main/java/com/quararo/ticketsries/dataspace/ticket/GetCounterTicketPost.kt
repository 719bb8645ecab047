/*
 * Fills a POST for the getCounterTicket operation, sending the ticket id and the page's query,
 * limit and offset as params of the JSON request.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.counter.CounterTicketRequest
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * Arity-1 request builder for one page of counter tickets.
 */
internal class GetCounterTicketPost(private val ticketId: Long, private val params: PaginationParams) :
  Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      // Nesting the service apply inside the query builder's apply lets to, ticketsMethod and the
      // service as this all be used unqualified.
      SpaceService.MobileInternalBusiness.apply {
        // The method query value and the request body both name getCounterTicket.
        to("method", ticketsMethod.getCounterTicket.operationId)
        // Field order is ticketId, query as Long, limit, then offset.
        post.jsonBody(
          SpaceRequest.create(
            this,
            ticketsMethod.getCounterTicket,
            params = CounterTicketRequest(
              ticketId,
              params.query.toLong(),
              params.limit,
              params.offset
            )
          )
        )
      }
    }
  }
}
