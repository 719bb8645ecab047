package com.quararo.authorizationries.data

import com.google.gson.annotations.SerializedName

class LoginErrorResponse {
    @SerializedName("code")
    private var code: Int = 0

    @SerializedName("message")
    private var messageError: String? = null

    @SerializedName("validate_errors")
    private lateinit var validateErrors: AuthAttempts

    /**
     * Assumes three attempts in total: loginAttempt 1 gives 2 left and null gives 3. Access throws
     * if Gson never set validateErrors.
     */
    fun toDomain() = LoginAttempt(
        3 - (validateErrors.loginAttempt ?: 0)
    )
}
