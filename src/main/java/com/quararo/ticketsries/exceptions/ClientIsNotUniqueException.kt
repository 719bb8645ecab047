/*
 * Error carrying a caller-supplied message, and its empty companion allows extension members.
 */
package com.quararo.ticketsries.exceptions

class ClientIsNotUniqueException(override val message: String) : Exception(message) {
    companion object
}
