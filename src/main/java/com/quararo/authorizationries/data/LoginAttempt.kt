package com.quararo.authorizationries.data

/**
 * The count is not clamped, so it can be zero or negative.
 */
data class LoginAttempt(
    val attemptsLeftCount: Int
)
