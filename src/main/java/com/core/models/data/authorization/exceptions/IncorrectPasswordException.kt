/*
 * A single shared exception object whose message reports a rejected password.
 */
package com.core.models.data.authorization.exceptions

object IncorrectPasswordException : Exception("Password is not correct")
