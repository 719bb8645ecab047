/*
 * Builds the POST request that edits a ticket, setting the edit operation as the method query
 * parameter and sending the EditTicket, converted with the repository's phone number formatter, as
 * the JSON body.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket
import kotlin.jvm.internal.Lambda
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The repository is read only for phoneNumberFormatter, at the moment the request is built.
 */
internal class EditTicketPost(
    private val editTicket: EditTicket,
    private val repository: TicketRepository
) : Lambda<Unit>(1), (PostRequestFactory) -> Unit {
  override fun invoke(post: PostRequestFactory) {
    QueriesBuilders(post).apply {
      SpaceService.MobileInternalBusiness.apply {
        to("method", ticketsMethod.editTicket.operationId)
        post.jsonBody(SpaceRequest.create(this, ticketsMethod.editTicket, editTicket.toEditTicketRequest(repository.phoneNumberFormatter)))
      }
    }
  }
}
