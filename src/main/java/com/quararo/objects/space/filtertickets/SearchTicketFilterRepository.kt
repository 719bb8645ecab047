/*
 * Asks the space backend how many tickets match a search filter and returns that number as a
 * Single. One POST carries the getMyTicketsCount operation twice, once as a query and once inside
 * the JSON body, and the reply is mapped down to one count.
 */
package com.quararo.objects.space.filtertickets

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.count.count
import com.veltario.models.data.ticket.count.TicketsCountResponse
import com.veltario.models.data.ticket.filter.SearchTicketsFilter

import io.reactivex.Single

import javax.inject.Inject

import network.Http
import network.dsl.jsonBody

class SearchTicketFilterRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http
) {

    /**
     * Posts to an empty path, so the client's base address is used. The filter is converted with
     * toRequestCount, and the result counts only entries from all with isShare = false.
     */
    fun getCount(
        filter: SearchTicketsFilter
    ) = spaceHttp.post<Single<TicketsCountResponse>>(
        ""
    ) {
        queries {
            "method" to SpaceService.MobileInternalBusiness.ticketsMethod.getMyTicketsCount.operationId
        }
        jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.ticketsMethod.getMyTicketsCount,
                body = filter.toRequestCount()
            )
        )
    }.map { it.toDomain().all.count(isShare = false) }
}
