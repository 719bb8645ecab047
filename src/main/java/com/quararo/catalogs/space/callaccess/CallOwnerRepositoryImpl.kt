/*
 * Creates a call by posting a SpaceService request through the SpaceHttp client. A 403 reply is
 * turned into NoRightsException so callers can tell a missing permission apart from other
 * failures.
 */
package com.quararo.catalogs.space.callaccess

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.call.CreateCallParamUserIdRequest
import com.veltario.models.data.call.CreateCallRequest
import com.veltario.models.data.call.CreateCallResponse
import io.reactivex.Single
import io.reactivex.functions.Function
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class CallOwnerRepositoryImpl(@SpaceHttp private val spaceHttp: Http) : CallOwnerRepository {

    /**
     * The callCreate operation id is sent twice: once in the "method" query parameter and once
     * inside the JSON body built by SpaceRequest.create. clientId and entityId travel together in
     * CreateCallRequest, while userId goes in its own CreateCallParamUserIdRequest.
     */
    override fun requestCall(userId: Long, clientId: Long, entityId: Long): Single<CreateCallResponse> =
        spaceHttp.post<Single<CreateCallResponse>>(
            path = "",
            url = null,
            type = object : TypeToken<Single<CreateCallResponse>>() {}.type,
            builder = {
                QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.clientsMethod.callCreate.operationId)
                jsonBody(
                    SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        SpaceService.MobileInternalBusiness.clientsMethod.callCreate,
                        CreateCallRequest(clientId, entityId),
                        CreateCallParamUserIdRequest(userId)
                    )
                )
            }
        ).onErrorResumeNext(Function<Throwable, Single<CreateCallResponse>> { error ->
            if (error is HttpError && error.code == 403)
                // Only an HttpError whose code is 403 is replaced. Every other HTTP code and any
                // non-HTTP failure is re-emitted unchanged.
                Single.error(NoRightsException())
            else
                Single.error(error)
        })
}
