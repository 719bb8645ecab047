/*
 * Builds the POST request that defers a ticket to a later time, sending the ticket id, the target
 * time as text and a reason code in a single JSON body under the defer operation.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.ticket.defer.DeferTicketBodyRequest
import java.util.Date
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class DeferTicketPost(
    private val ticketId: Long,
    private val deferredTo: Date,
    private val reason: Long
) : Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      SpaceService.MobileInternalBusiness.apply {
        to("method", ticketsMethod.deferTicket.operationId)
        // The quoted 'Z' in the pattern is literal text, not a zone offset, so the string always
        // ends in Z with seconds precision, whatever zone convertBySDF uses.
        post.jsonBody(
            SpaceRequest.create(
                this,
                ticketsMethod.deferTicket,
                DeferTicketBodyRequest(ticketId, convertBySDF(deferredTo, "yyyy-MM-dd'T'HH:mm:ss'Z'"), reason)
            )
        )
      }
    }
  }
}
