/*
 * Request body for the second factor: Gson writes pin under the JSON key "code" next to
 * extend_password.
 */
package com.quararo.authorizationries.data

import com.google.gson.annotations.SerializedName

class TwoFactorAuthorizationRequest(
    @SerializedName("extend_password")
    private val extendedPassword: String,

    @SerializedName("code")
    private val pin: String,
)
