/*
 * Singleton exception for a blocked user with a fixed message.
 */
package com.quararo.authorizationries.exceptions

object BlockedUserException : Exception("User is blocked")
