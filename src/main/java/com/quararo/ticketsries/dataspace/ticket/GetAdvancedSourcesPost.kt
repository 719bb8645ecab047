/*
 * Fills a POST for the getTicketSources operation, sending the ticket id as params.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.advancedsource.AdvancedSourcesRequest
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * Arity-1 request builder for a ticket's sources.
 */
internal class GetAdvancedSourcesPost(private val ticketId: Long) :
    Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      // Inside this apply, this is the service, so ticketsMethod is in reach and the service
      // itself is passed as SpaceRequest.create's first argument; to comes from the outer
      // QueriesBuilders.
      SpaceService.MobileInternalBusiness.apply {
        // The query and body must name the same operation, getTicketSources.
        to("method", ticketsMethod.getTicketSources.operationId)
        post.jsonBody(SpaceRequest.create(this, ticketsMethod.getTicketSources, params = AdvancedSourcesRequest(ticketId)))
      }
    }
  }
}
