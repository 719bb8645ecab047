/*
 * Fills a POST request that adds a show for an agency. The "method" query and the SpaceRequest
 * both use the addShowForAgency operation. The body carries the ticket, realtor, object URL,
 * address and note, with the show date turned into text.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.shows.add.agency.AddAgencyShowRequest
import java.util.Date
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class AddShowForAgencyBody(
    private val ticketId: Long,
    private val showDate: Date?,
    private val realtorId: Long,
    private val objectUrl: String,
    private val addressId: Long,
    private val note: String
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        val queriesBuilders = QueriesBuilders(factory)
        val internalBusiness = SpaceService.MobileInternalBusiness
        queriesBuilders.to("method", internalBusiness.showsMethod.addShowForAgency.operationId)

        factory.jsonBody(
            SpaceRequest.create(
                internalBusiness,
                internalBusiness.showsMethod.addShowForAgency,
                AddAgencyShowRequest(
                    ticketId,
                    showDate?.convertBySDF(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ShowsRepository.TIME_ZONE
                    ),
                    realtorId,
                    objectUrl,
                    // a zero address id is sent as absent
                    if (addressId == 0L) null else addressId,
                    note
                )
            )
        )
    }
}
