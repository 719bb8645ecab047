/*
 * Two POST fillers for ticket checklists. Each sets the "method" query to an operation id, then
 * writes a JSON body built by SpaceRequest.create for that same operation on the
 * MobileInternalBusiness service. They hold only their constructor values, so one instance fills
 * the same request each time it is invoked.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.stagechecklist.StageChecklistItemRequest
import com.veltario.models.data.ticket.stagechecklist.TicketChecklistUpdateBodyRequest
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The ticket's stages with their checklists: the ticket id goes in params.
 */
internal class TicketChecklistsPost(private val ticketId: Long) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            // The service is named in full here instead of through a nested apply; this query must
            // name the same operation as the body below.
            to("method", SpaceService.MobileInternalBusiness.ticketsMethod.getTicketChecklists.operationId)
        }
        post.jsonBody(
            SpaceRequest.create(
                SpaceService.MobileInternalBusiness,
                SpaceService.MobileInternalBusiness.ticketsMethod.getTicketChecklists,
                params = StageChecklistItemRequest(ticketId)
            )
        )
    }
}

/**
 * Ticks or unticks one checklist item of the ticket: the change goes in the body.
 */
internal class UpdateTicketChecklistPost(
    private val checkListId: Long,
    private val ticketId: Long,
    private val isChecked: Boolean
) : (PostRequestFactory) -> Unit {

    override fun invoke(post: PostRequestFactory) {
        QueriesBuilders(post).apply {
            to("method", SpaceService.MobileInternalBusiness.ticketsMethod.updateTicketChecklist.operationId)
        }
        // Arguments go in checklist id, ticket id, checked order; both ids are Long, so swapping
        // them still compiles.
        post.jsonBody(
            SpaceRequest.create(
                SpaceService.MobileInternalBusiness,
                SpaceService.MobileInternalBusiness.ticketsMethod.updateTicketChecklist,
                body = TicketChecklistUpdateBodyRequest(checkListId, ticketId, isChecked)
            )
        )
    }
}
