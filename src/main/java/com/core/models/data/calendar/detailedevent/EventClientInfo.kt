/*
 * Holds a client's fio and phone numbers; without equals, same-content instances aren't equal.
 */
package com.core.models.data.calendar.detailedevent

class EventClientInfo(
    val fio: String,
    val phoneNumbers: List<String>
)
