/*
 * Builds the envelope sent to a space service. create takes the service key and the method's
 * operationId, serializes params and body each to a JSON string with its own Gson, and stores
 * those strings. When the envelope itself is serialized, they therefore appear as quoted JSON text
 * rather than nested objects.
 */
package com.core.models.data.network.space

import com.core.models.data.network.space.empty.EmptyRequestBody
import com.core.models.data.network.space.empty.EmptyRequestParams
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The constructor is private, so create is the only way to build a request.
 */
class SpaceRequest private constructor(
    @SerializedName("service") private val service: String,
    @SerializedName("method") private val method: String,
    @SerializedName("params") private val params: String,
    @SerializedName("body") private val body: String,
    @SerializedName("timeout") private val timeout: Int
) {

    companion object {

        fun create(
            service: SpaceService,
            method: SpaceMethod,
            body: SpaceRequestBody = EmptyRequestBody,
            params: SpaceRequestParams = EmptyRequestParams,
            timeout: Int = 30000
        ): SpaceRequest {
            val serviceKey = service.key
            val operationId = method.operationId
            // The params serialization cannot be overridden, but the body's toJsonString is open,
            // so a body subclass may supply its own JSON.
            val paramsJson = params.toJsonString(Gson())
            val bodyJson = body.toJsonString(Gson())
            return SpaceRequest(
                service = serviceKey,
                method = operationId,
                params = paramsJson,
                body = bodyJson,
                timeout = timeout
            )
        }

    }
}
