/*
 * Error with a fixed message for a rejected phone prefix, and its companion allows extensions.
 */
package com.quararo.ticketsries.exceptions

class IncorrectClientNumberException : Exception("Phone number has \"88\" or \"87\" on start") {
    companion object
}
