/*
 * Fetches deferring reasons for one ticket type from the Space backend. getDeferringReasons posts
 * a JSON request through the SpaceHttp-qualified client and names the operation both in the
 * "method" query parameter and in the request. It then maps every returned element to its domain
 * deferring reason.
 */
package com.quararo.ticketsries.businessspace.ticket.deferred

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.data.ticket.Reason
import com.veltario.models.data.ticket.cancel.DeferringReasonsRequest
import com.veltario.models.data.ticket.defer.DeferringReasonResponse
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class DeferredReasonRepository(
    @SpaceHttp
    private val http: Http
) {
    fun getDeferringReasons(ticketType: TicketType): Single<List<Reason.DeferringReason>> {
        return http.post<Single<List<DeferringReasonResponse>>> {
                QueriesBuilders(this).to(
                    "method",
                    SpaceService.MobileInternalBusiness.ticketsMethod.getDeferringReasons.operationId
                )
                jsonBody(
                    SpaceRequest.create(
                        service = SpaceService.MobileInternalBusiness,
                        method = SpaceService.MobileInternalBusiness.ticketsMethod.getDeferringReasons,
                        params = DeferringReasonsRequest(ticketType.id)
                    )
                )
            }.map { element -> element.map { responseElement -> responseElement.toDomain() } }
    }
}
