package com.quararo.authorizationries.data

import com.google.gson.annotations.SerializedName

data class SignInResponse(
    @SerializedName("access_token")
    private var accessToken: String? = null,

    @SerializedName("refresh_token")
    private var refreshToken: String? = null,

    @SerializedName("expires_in")
    private var expiryTime: Long? = null,

    @SerializedName("user_id")
    private var userId: Long? = null,

    @SerializedName("roles")
    private var roles: List<Int>? = null,

    @SerializedName("types")
    private var types: List<Int>? = null,

    @SerializedName("extend_password")
    private var extendedPassword: String? = null,
) {
    /**
     * These getters exist because the properties are private. Only the access token, refresh token
     * and extended password can be read from outside.
     */
    fun getAccessToken() = accessToken

    fun getRefreshToken() = refreshToken

    fun getExtendedPassword() = extendedPassword

    /**
     * A missing roles list becomes an empty list. The other nulls pass through unchanged.
     */
    fun toDomain() = SignInInfo(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiryTime = expiryTime,
        userId = userId,
        roles = roles.orEmpty(),
        extendedPassword = extendedPassword,
    )
}
