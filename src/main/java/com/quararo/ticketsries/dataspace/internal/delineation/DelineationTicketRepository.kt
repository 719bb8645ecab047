/*
 * Loads one delineation ticket by task id from the space service and maps the response to its
 * domain form. The POST is built from the getDelineation operation of the delineations method, and
 * the resulting Single emits either one mapped ticket or the request's error.
 */
package com.quararo.ticketsries.dataspace.internal.delineation

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.internaltickets.delineation.DelineationTicket
import com.veltario.models.data.internaltickets.delineation.DelineationTicketByIdRequest
import com.veltario.models.data.internaltickets.delineation.DelineationTicketResponse
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class DelineationTicketRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http
) {

    fun getDelineation(taskId: Long): Single<DelineationTicket> = spaceHttp.post<Single<DelineationTicketResponse>> {
        // The operation id is sent as the method query parameter as well as inside the JSON body.
        with(QueriesBuilders(this)) {
            "method" to SpaceService.MobileInternalBusiness.delineationsMethod.getDelineation.operationId
        }
        // Here the request object is passed as body, whereas the task-list call passes it as
        // params.
        jsonBody(
            SpaceRequest.create(
                service = SpaceService.MobileInternalBusiness,
                method = SpaceService.MobileInternalBusiness.delineationsMethod.getDelineation,
                body = DelineationTicketByIdRequest(
                    taskId = taskId
                )
            )
        )
    }.map { it.toDomain() }

}
