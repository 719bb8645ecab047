/*
 * Handles ticket comments over the SpaceHttp client and caches fetched comments in an ObjectBox
 * box. Both calls POST with the same shape: the operation id goes in a "method" query parameter,
 * and the JSON body wraps the payload in a SpaceRequest that names the service and the method.
 * Fetched responses become domain Comments, and they are written to the box before subscribers
 * receive them.
 */
package com.quararo.ticketsries.dataspace.comments

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.comment.Comment
import com.veltario.models.data.comment.CommentEntity
import com.veltario.models.data.comment.TopicType
import com.veltario.models.data.ticket.comment.SendTicketCommentRequest
import com.veltario.models.data.ticket.comment.TicketCommentResponse
import com.veltario.models.di.CommentBox

import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class TicketCommentsRepository @Inject constructor(
        @SpaceHttp private val spaceHttp: Http,
        @CommentBox private val commentBox: Box<CommentEntity>
) {
    /**
     * Completes with no value. The query parameter and the body both name createCommentToMyTicket,
     * so keep the two in step when changing the operation.
     */
    fun sendComment(ticketId: Long, comment: String): Completable = spaceHttp.post<Completable> {
        with(QueriesBuilders(this)) {
            "method" to SpaceService.MobileInternalBusiness
                    .ticketsMethod
                    .createCommentToMyTicket
                    .operationId
        }
        jsonBody(
                SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        SpaceService.MobileInternalBusiness
                                .ticketsMethod
                                .createCommentToMyTicket,
                        SendTicketCommentRequest(
                                ticketId,
                                comment
                        )
                )
        )
    }

    fun getMyTicketComments(ticketId: Long, paginationParams: PaginationParams): Single<List<Comment>> = spaceHttp
            .post<Single<List<TicketCommentResponse>>> {
                with(QueriesBuilders(this)) {
                    "method" to SpaceService.MobileInternalBusiness
                            .ticketsMethod
                            .getMyTicketComments
                            .operationId
                }
                jsonBody(
                        SpaceRequest.create(
                                SpaceService.MobileInternalBusiness,
                                SpaceService.MobileInternalBusiness
                                        .ticketsMethod
                                        .getMyTicketComments,
                                TicketCommentsRequest(
                                        ticketId = ticketId,
                                        limit = paginationParams.limit,
                                        offset = paginationParams.offset
                                )
                        )
                )
            }.map { comments -> comments.map(TicketCommentResponse::toDomain) }
            .doOnSuccess(::put)

    /**
     * Tags every comment with the TICKET topic while converting it to an entity, then stores the
     * whole list in a single put call.
     */
    private fun put(comments: List<Comment>) {
        commentBox.put(comments.map { it.toDb(TopicType.TICKET) })
    }
}
