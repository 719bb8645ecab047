/*
 * Defines calendar errors; the account failure is one shared object instance.
 */
package com.quararo.calendar.business

sealed class CalendarException(override val message: String) : Exception(message) {
    object AccountNotFoundException : CalendarException("Zimbra Auth Failed")
}
