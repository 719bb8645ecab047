/*
 * Gson model of the validate_errors object in a login error. loginAttempt is nullable because Gson
 * leaves it null when the key is absent.
 */
package com.quararo.authorizationries.data

import com.google.gson.annotations.SerializedName

data class AuthAttempts (
    @SerializedName("error")
    private var error: String,

    @SerializedName("error_description")
    private var errorDescription: String,

    @SerializedName("login_attempt")
    var loginAttempt: Int?
)
