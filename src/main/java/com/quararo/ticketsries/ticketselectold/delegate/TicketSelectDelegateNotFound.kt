/*
 * Exception signalling that no selection delegate exists for the given key.
 */
package com.quararo.ticketsries.ticketselectold.delegate

class TicketSelectDelegateNotFound(key: String) :
    Exception("TicketSelectDelegate with key $key not found")
