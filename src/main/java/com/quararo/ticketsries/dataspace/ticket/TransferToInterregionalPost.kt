/*
 * Fills a POST request for the createRegionalTicket operation of MobileInternalBusiness, moving a
 * ticket to a regional office. invoke sets that operation id as the "method" query parameter, then
 * sets a JSON body built by SpaceRequest.create around a RegionalTicketRequest.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.regionalRelation.RegionalTicketRequest

import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class TransferToInterregionalPost(
    private val ticketId: Long,
    private val cityId: Long,
    private val realtorId: Long?
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(factory).to("method", service.ticketsMethod.createRegionalTicket.operationId)
        factory.jsonBody(
            body = SpaceRequest.create(
                service = service,
                method = service.ticketsMethod.createRegionalTicket,
                body = RegionalTicketRequest(
                    ticketId = ticketId,
                    regionalOfficeId = cityId,
                    recommendedRealtorId = realtorId
                )
            )
        )
    }

}
