/*
 * Builds the POST request that counts the user's tickets, setting the count operation as the
 * method query parameter and sending the search filter as the JSON body.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class CountPost(private val filter: SearchTicketsFilter) : Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      SpaceService.MobileInternalBusiness.apply {
        to("method", ticketsMethod.getMyTicketsCount.operationId)
        // toRequestCount converts the whole search filter into the count request shape before it
        // is wrapped.
        post.jsonBody(SpaceRequest.create(this, ticketsMethod.getMyTicketsCount, filter.toRequestCount()))
      }
    }
  }
}
