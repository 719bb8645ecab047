/*
 * Error with a fixed message for a missing name part, and its companion permits extensions.
 */
package com.quararo.ticketsries.exceptions

class EmptyCustomerNameException : Exception("Empty customer first name or last name") {
    companion object
}
