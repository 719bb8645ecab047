/*
 * Exception for an expired access token, wrapping the causing throwable.
 */
package com.quararo.authorizationries.exceptions

class AccessTokenExpiredException(cause: Throwable) : Exception(cause)
