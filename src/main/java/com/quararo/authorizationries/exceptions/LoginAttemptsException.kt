/*
 * Throwable for failed credentials that carries the remaining attempt count.
 */
package com.quararo.authorizationries.exceptions

class LoginAttemptsException(val attemptsLeft: Int)
    : Throwable("Wrong credentials. Attempts left: $attemptsLeft")
