package com.core.models.data.authorization.oauth

/**
 * The OAuth token pair of a signed-in user.
 */
data class OauthCredentials(
    val accessToken: String?,
    val refreshToken: String?
)
