/*
 * Singleton exception for a wrong pin code with a fixed message.
 */
package com.quararo.authorizationries.exceptions

object InvalidPinCodeException: Exception("Invalid pin code")
