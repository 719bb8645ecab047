/*
 * Domain form of a sign-in result. Only roles is non-null, and it may be empty.
 */
package com.quararo.authorizationries.data

data class SignInInfo(
    val accessToken: String?,
    val refreshToken: String?,
    val expiryTime: Long?,
    val userId: Long?,
    val roles: List<Int>,
    val extendedPassword: String?,
)
