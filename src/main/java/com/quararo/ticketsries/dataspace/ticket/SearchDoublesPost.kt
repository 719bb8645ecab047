/*
 * Fills a POST request for the searchDoubles operation under clientsMethod of
 * MobileInternalBusiness, keyed by a phone string. invoke sets that operation id as the "method"
 * query parameter and a JSON body wrapping DuplicatesTicketRequest.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.duplicates.DuplicatesTicketRequest

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class SearchDoublesPost(
    private val phone: String
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(factory).to("method", service.clientsMethod.searchDoubles.operationId)
        // The phone string is sent exactly as given; no normalisation happens here, and it goes in
        // as body, not params.
        factory.jsonBody(
            body = SpaceRequest.create(
                service = service,
                method = service.clientsMethod.searchDoubles,
                body = DuplicatesTicketRequest(
                    phone = phone
                )
            )
        )
    }

}
