/*
 * Signals a failed address lookup, quoting the given text in double quotes inside the message.
 */
package com.dorroro.address.business

class AddressNotFoundException(message: String) : Exception("Address \"$message\" not found")
