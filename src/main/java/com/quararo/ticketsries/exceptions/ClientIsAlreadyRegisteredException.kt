/*
 * Error with a fixed message, and its empty companion allows extension members.
 */
package com.quararo.ticketsries.exceptions

class ClientIsAlreadyRegisteredException : Exception("The client is already registered in PIK") {
    companion object
}
