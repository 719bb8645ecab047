/*
 * Decides whether an HttpError means the user is missing or deleted. It parses the error body as a
 * VeltarioResponse that wraps UserNotFoundResponse.
 */
@file:JvmName("UserNotFoundResponseKt")

package com.quararo.authorizationries.data

import com.google.gson.Gson
import network.HttpError
import network.extensions.veltario.VeltarioResponse
import network.types.TypeToken

fun HttpError.isUserNotFound(): Boolean {
    try {
        val errorList = Gson().fromJson<VeltarioResponse<UserNotFoundResponse>>(
            response.errorBody,
            object : TypeToken<VeltarioResponse<UserNotFoundResponse?>?>() {}.type
        ).data?.validateErrors
        // True if any code is user_not_found or user_deleted. Null data or a null list gives
        // false.
        return errorList?.any { it in listOf("user_not_found", "user_deleted") }?:false
    } catch (e: Exception) {
        // an unparseable error body is treated as "not a user-not-found error"
    }
    // Reached only when parsing threw.
    return false
}
