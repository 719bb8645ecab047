/*
 * Unchecked singleton thrown when no token is stored before login.
 */
package com.quararo.authorizationries.exceptions

object NoTokenException : RuntimeException("No token found. Please, login first.")
