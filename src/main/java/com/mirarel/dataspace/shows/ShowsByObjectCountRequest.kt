/*
 * Prepares the getShowsByObjectCount POST request for a single ticket. The operation id goes into
 * the "method" query parameter, and the SpaceRequest body carries a TicketByIdRequest built from
 * the ticket id.
 */
package com.mirarel.dataspace.shows

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.TicketByIdRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

internal class ShowsByObjectCountRequest(
    private val ticketId: Long
) : Function1<PostRequestFactory, Unit> {
    /**
     * Unlike the paged list requests, this sends no filter, tab status, limit or ordering. The
     * ticket id is passed through the named params argument instead of body.
     */
    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            to("method", SpaceService.MobileInternalBusiness.showsMethod.getShowsByObjectCount.operationId)
        }

        // The ticket goes into the fourth argument; the third one keeps its default
        post.jsonBody(SpaceRequest.create(
            service = SpaceService.MobileInternalBusiness,
            method = SpaceService.MobileInternalBusiness.showsMethod.getShowsByObjectCount,
            params = TicketByIdRequest(
                ticketId = ticketId
            )
        ))
    }
}
