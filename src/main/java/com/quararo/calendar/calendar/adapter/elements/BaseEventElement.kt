/*
 * Models the two event rows the calendar list shows. Each row carries text ready for display, with
 * timeRange as a formatted string, along with a uid that the adapter uses as diff identity and its
 * start and end dates.
 */
package com.quararo.calendar.calendar.adapter.elements

import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.uikit.calendar.CalendarEventKind
import java.util.Date

/**
 * Being sealed, it allows only Event and Showing, one for each event delegate.
 */
sealed class BaseEventElement(
    open val uid: String,
    open val kind: CalendarEventKind,
    open val title: String,
    open val description: String?,
    open val timeRange: String,
    open val isAlreadyEvent: Boolean,
    open val type: EventType,
    open val startTime: Date,
    open val endTime: Date,
) {

    /**
     * As a data class, equality compares every field, and the adapter's areContentsTheSame relies
     * on that.
     */
    data class Event(
        override val uid: String,
        override val kind: CalendarEventKind,
        override val title: String,
        override val description: String?,
        override val timeRange: String,
        override val isAlreadyEvent: Boolean,
        override val type: EventType,
        override val startTime: Date,
        override val endTime: Date,
    ) : BaseEventElement(uid, kind, title, description, timeRange, isAlreadyEvent, type, startTime, endTime)

    /**
     * Narrows kind to CalendarEventKind.Showing and takes no type, passing EventType.SHOW up
     * instead, so every Showing reports SHOW on click.
     */
    data class Showing(
        override val uid: String,
        override val kind: CalendarEventKind.Showing,
        override val title: String,
        override val description: String?,
        override val timeRange: String,
        override val isAlreadyEvent: Boolean,
        override val startTime: Date,
        override val endTime: Date,
    ) : BaseEventElement(uid, kind, title, description, timeRange, isAlreadyEvent, EventType.SHOW, startTime, endTime)
}
