/*
 * Domain form of GoogleCalendarLinkResponse: a non-null existToken flag and a nullable link.
 */
package com.veltario.models.data.calendar.generategooglelink

data class GoogleCalendarLink(
    val existToken: Boolean,
    val link: String?
)
