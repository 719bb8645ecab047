/*
 * Sends mortgage-ticket requests to the Space backend through the injected HTTP client. Each
 * request is a POST whose "method" query parameter and JSON SpaceRequest body name the same
 * MobileInternalBusiness operation. Ticket reads go through one private loader that takes either a
 * task id or a mortgage ticket id. Responses are mapped to a Long task id or a MortgageTicket. The
 * class holds no state beyond the client, so calls can come in any order.
 */
package com.quararo.ticketsries.dataspace.internal.mortgage

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.ticket.internaltickets.mortgage.MortgageTicket
import com.veltario.models.data.ticket.internaltickets.mortgage.MortgageTicketRequest
import com.veltario.models.data.ticket.internaltickets.mortgage.MortgageTicketResponse
import com.veltario.models.data.ticket.internaltickets.mortgage.create.CreateMortgageTicketCommentRequest
import com.veltario.models.data.ticket.internaltickets.mortgage.create.CreateMortgageTicketRequest
import com.veltario.models.data.ticket.internaltickets.mortgage.create.CreateMortgageTicketResponse
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.models.mnemonic.internaltickets.toMortgageInnerType
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class MortgageTicketRepository(
    @SpaceHttp private val spaceHttp: Http
) {

    /**
     * Each lookup fills one id and leaves the other null, so getTicketByTaskId(7) sends taskId = 7
     * and internalTicketIds = null.
     */
    fun getTicketByTaskId(taskId: Long) = getMortgageTicket(taskId = taskId)
    fun getTicketByMortgageTicketId(ticketId: Long) = getMortgageTicket(mortgageTicketId = ticketId)

    /**
     * Creates a mortgage ticket and emits the task id from the response; a task type with no
     * mortgage inner type throws UnknownMortgageInnerTypeException while the request is built, so
     * nothing is sent.
     */
    fun createTicket(ticketId: Long, taskType: InternalTaskType, brokerId: Long?): Single<Long> =
        spaceHttp.post<Single<CreateMortgageTicketResponse>> {
            // The operation id in the query must match the method in the body below, so change
            // both together.
            with(QueriesBuilders(this)) {
                "method" to MobileInternalBusiness.mortgageInternalMethod.addMortgageTicket.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = MobileInternalBusiness,
                    method = MobileInternalBusiness.mortgageInternalMethod.addMortgageTicket,
                    body = CreateMortgageTicketRequest(
                        ticketId = ticketId,
                        typeId = taskType.toMortgageInnerType()?.id ?: throw UnknownMortgageInnerTypeException,
                        brokerId = brokerId
                    )
                )
            )
        }
            .map(CreateMortgageTicketResponse::taskId)


    /**
     * Posts a comment for the given id, which is sent as internalTicketId; completion carries no
     * response data.
     */
    fun createTaskComment(taskId: Long, comment: String): Completable =
        spaceHttp.post {
            with(QueriesBuilders(this)) {
                "method" to MobileInternalBusiness.commentsMethod.createCommentToMortgageTask.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = MobileInternalBusiness,
                    method = MobileInternalBusiness.commentsMethod.createCommentToMortgageTask,
                    body = CreateMortgageTicketCommentRequest(
                        internalTicketId = taskId,
                        comment = comment
                    )
                )
            )
        }

    private fun getMortgageTicket(taskId: Long? = null, mortgageTicketId: Long? = null): Single<MortgageTicket> =
        spaceHttp.post<Single<MortgageTicketResponse>> {
            with(QueriesBuilders(this)) {
                "method" to MobileInternalBusiness.mortgageInternalMethod.getMortgageTicketData.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = MobileInternalBusiness,
                    method = MobileInternalBusiness.mortgageInternalMethod.getMortgageTicketData,
                    params = MortgageTicketRequest(
                        taskId = taskId, internalTicketIds = mortgageTicketId
                    )
                )
            )
        }.map(MortgageTicketResponse::toDomain)

    /**
     * One shared instance with no message, so callers can tell this failure apart only by its
     * type.
     */
    private object UnknownMortgageInnerTypeException : Exception()
}
