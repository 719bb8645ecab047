/*
 * Fills a POST request that adds a show to a ticket. The "method" query and the SpaceRequest both
 * use the addShowForTicket operation. The body carries both ticket ids, the formatted show date,
 * the note and the realtor.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.shows.add.ticket.AddShowForTicketRequest
import java.util.Date
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class AddShowForTicketBody(
    private val ticketId: Long?,
    private val showTicketId: Long,
    private val showDate: Date?,
    private val note: String,
    private val realtorId: Long?
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val queriesBuilders = QueriesBuilders(factory)
        val internalBusiness = SpaceService.MobileInternalBusiness
        queriesBuilders.to("method", internalBusiness.showsMethod.addShowForTicket.operationId)

        factory.jsonBody(
            SpaceRequest.create(
                internalBusiness,
                internalBusiness.showsMethod.addShowForTicket,
                AddShowForTicketRequest(
                    ticketId,
                    showTicketId,
                    showDate?.convertBySDF(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ShowsRepository.TIME_ZONE
                    ),
                    note,
                    realtorId
                )
            )
        )
    }
}
