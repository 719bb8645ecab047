/*
 * Fills a POST request for the searchObjectsForShow operation: it puts the operation id into the
 * "method" query parameter, then writes a SpaceRequest JSON body that carries the search filters.
 * The filters are fixed when the object is built, and invoke only writes them onto whichever
 * PostRequestFactory it receives, so it keeps no state between calls.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.shows.searchobjects.SearchObjectsForShowRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class SearchObjectsQuery(
    private val addressId: Long,
    private val ticketType: TicketType?,
    private val objectType: ObjectType,
    private val area: Int?,
    private val floor: Int?,
    private val roomsCount: Int?
) : Function1<PostRequestFactory, Unit> {
    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            // The query parameter and the body's method field both come from searchObjectsForShow,
            // so they name the same operation.
            to("method", SpaceService.MobileInternalBusiness.showsMethod.searchObjectsForShow.operationId)
        }

        // ticketType is optional and is sent as null when absent; objectType always sends its id;
        // area, floor and roomsCount pass through unchanged, including nulls.
        post.jsonBody(SpaceRequest.create(
            service = SpaceService.MobileInternalBusiness,
            method = SpaceService.MobileInternalBusiness.showsMethod.searchObjectsForShow,
            body = SearchObjectsForShowRequest(
                addressId = addressId,
                ticketType = ticketType?.id,
                objectType = objectType.id,
                area = area,
                floor = floor,
                roomsCount = roomsCount
            )
        ))
    }
}
