/*
 * Error with a fixed message for a blank phone, and its empty companion allows extensions.
 */
package com.quararo.ticketsries.exceptions

class EmptyNumberException : Exception("Empty customer phone") {
    companion object
}
