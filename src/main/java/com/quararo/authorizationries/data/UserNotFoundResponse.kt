/*
 * Gson model of an error body in which validate_errors is a list of string codes, as read by
 * isUserNotFound.
 */
package com.quararo.authorizationries.data

import com.google.gson.annotations.SerializedName

data class UserNotFoundResponse(
    @SerializedName("message")
    private var messageError: String,

    @SerializedName("code")
    private var code: Int,

    @SerializedName("validate_errors")
    var validateErrors: List<String>
)
