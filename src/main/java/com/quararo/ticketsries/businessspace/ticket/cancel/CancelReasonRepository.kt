/*
 * Fetches cancellation reasons for one ticket type from the Space backend. get posts a JSON
 * request through the SpaceHttp-qualified client and names the operation both in the "method"
 * query parameter and in the request. It then unwraps the first list of the DataList response and
 * converts each element into its domain cancel reason.
 */
package com.quararo.ticketsries.businessspace.ticket.cancel

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.network.DataList
import com.veltario.models.data.ticket.Reason
import com.veltario.models.data.ticket.cancel.CancelReasonRequest
import com.veltario.models.data.ticket.cancel.CancelReasonResponse
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class CancelReasonRepository(
    @SpaceHttp
    private val http: Http
) {
    fun get(ticketType: TicketType): Single<List<Reason.CancelReason>> {
        return http.post<Single<DataList<List<CancelReasonResponse>>>> {
                QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.ticketsMethod.getCancelReasons.operationId)
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.ticketsMethod.getCancelReasons,
                        body = CancelReasonRequest(
                            listOf(ticketType.id)
                        )
                    )
                )
            }.map { it.first() }
            .map { element -> element.map { responseElement -> responseElement.toDomain() } }
    }
}
