package com.veltario.coreandroid

import com.core.models.data.common.ErrorResponse
import com.core.models.data.network.space.SpaceErrorResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.HttpError
import network.extensions.veltario.VeltarioResponse

/**
 * The server's error message from the body of a failed request (an VeltarioResponse wrapping an
 * ErrorResponse), or null where the body holds none.
 */
fun HttpError.errorResponseMessage(gson: Gson): String? = runCatching {
    gson.fromJson<VeltarioResponse<ErrorResponse>>(
        response.errorBody,
        object : TypeToken<VeltarioResponse<ErrorResponse>>() {}.type
    )?.data?.message
}.getOrNull()

@JvmName("errorResponseMessageOf")
fun errorResponseMessage(error: HttpError, gson: Gson): String? = error.errorResponseMessage(gson)

/**
 * The space API's error code from the body of a failed request; code 0 when the error is not an
 * HTTP error or its body holds no code.
 */
fun Throwable.parseSpaceError(gson: Gson): SpaceErrorResponse =
    (this as? HttpError)?.let { error ->
        runCatching { gson.fromJson(error.response.errorBody, SpaceErrorResponse::class.java) }.getOrNull()
    } ?: SpaceErrorResponse()
