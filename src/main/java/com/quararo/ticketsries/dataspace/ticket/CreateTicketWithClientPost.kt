/*
 * Builds the POST request that creates a ticket together with its client: the operation id fills
 * the method query parameter, and the EditTicket converted by toRequest becomes the JSON body.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class CreateTicketWithClientPost(private val ticket: EditTicket) :
  Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      SpaceService.MobileInternalBusiness.apply {
        to("method", ticketsMethod.createTicketWithClient.operationId)
        // toRequest here takes no formatter, unlike the edit post, which passes the repository's
        // phoneNumberFormatter.
        post.jsonBody(SpaceRequest.create(this, ticketsMethod.createTicketWithClient, ticket.toRequest()))
      }
    }
  }
}
