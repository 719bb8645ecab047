/*
 * Closed set of ways a calendar row can be shown: a standard event, a showing with a photo, or a
 * Google event.
 */
package com.veltario.uikit.calendar

sealed class CalendarEventKind {

    class Standard(val event: StandardEvent) : CalendarEventKind()

    class Showing(val url: String?, val isOtherAgency: Boolean) : CalendarEventKind()

    object Google : CalendarEventKind()
}
