/*
 * Answers call-access questions from two sources. Stored access rules are read by city from a
 * local ObjectBox box, while call requests go to the server over Http.
 */
package com.quararo.catalogs.callaccess

import com.core.models.data.callaccess.CallAccess
import com.core.models.data.callaccess.CallAccessEntity
import com.core.models.data.callaccess.CallAccessEntity_
import com.core.models.data.callaccess.RequestCallResponse
import com.core.models.data.callaccess.TicketCallRequest
import com.core.models.di.CallAccessBox
import com.core.models.objectbox.RxQuery
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.emptyBody
import network.dsl.jsonBody

class CallAccessRepositoryImpl @Inject constructor(
    @CallAccessBox private val callAccessBox: Box<CallAccessEntity>,
    private val http: Http
) : CallAccessRepository {

    override fun getByCityId(cityId: Long): Single<List<CallAccess>> =
        RxQuery.single(
            callAccessBox.query()
                .equal(CallAccessEntity_.cityId, cityId)
        )
            .map { entities ->
                entities.map { it.toDomain() }
            }

    /**
     * Posts with an empty body and returns the server response as it is.
     */
    override fun requestCall(estateId: Long): Single<RequestCallResponse> =
        http.post<Single<RequestCallResponse>>("v1/objects/$estateId/call") {
            emptyBody()
        }

    /**
     * Sends the uuid as a JSON body and yields true only when permission is exactly "granted". Any
     * other value yields false, while request errors still arrive as errors.
     */
    override fun requestCallFromTicket(ticketId: Long, uuid: String): Single<Boolean> =
        http.post<Single<RequestCallResponse>>("v1/tickets/$ticketId/call") {
            jsonBody(TicketCallRequest(uuid))
        }.map { response ->
            response.permission == "granted"
        }
}
