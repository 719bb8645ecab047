/*
 * Error whose message the caller supplies, and its empty companion permits extension members.
 */
package com.quararo.ticketsries.exceptions

class ClientIsIsEmptyException(override val message: String) : Exception(message) {
    companion object
}
