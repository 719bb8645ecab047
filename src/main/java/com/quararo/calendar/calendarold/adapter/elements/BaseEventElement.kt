/*
 * Models the two kinds of event row in the calendar list, keeping the shared fields in a sealed
 * base so that one delegate base class can bind either kind the same way. Event takes a standard
 * kind and a caller-given type, while Showing takes a showing kind and always reports
 * CalendarEventType.SHOW.
 */
package com.quararo.calendar.calendarold.adapter.elements

import com.core.models.mnemonics.calendar.CalendarEventType
import com.veltario.uikit.calendar.CalendarEventKind

import java.util.Date

/**
 * Each subclass overrides the open fields, so reads return the subclass values, and the base's
 * private isAllDay is only held from the constructor.
 */
sealed class BaseEventElement(
    open val uid: String,
    open val kind: CalendarEventKind,
    open val title: String,
    open val description: String?,
    open val time: String,
    open val isAlreadyEvent: Boolean,
    open val type: CalendarEventType,
    open val startTime: Date,
    open val endTime: Date,
    private val isAllDay: Boolean,
) {
    /**
     * As data classes, equality covers every primary-constructor field, including isAllDay and
     * both dates, and the adapter's areContentsTheSame relies on this.
     */
    data class Event(
        override val uid: String,
        override val kind: CalendarEventKind.Standard,
        override val title: String,
        override val description: String?,
        override val time: String,
        override val isAlreadyEvent: Boolean,
        override val type: CalendarEventType,
        override val startTime: Date,
        override val endTime: Date,
        val isAllDay: Boolean
    ) : BaseEventElement(
        uid,
        kind,
        title,
        description,
        time,
        isAlreadyEvent,
        type,
        startTime,
        endTime,
        isAllDay
    )

    data class Showing(
        override val uid: String,
        override val kind: CalendarEventKind.Showing,
        override val title: String,
        override val description: String?,
        override val time: String,
        override val isAlreadyEvent: Boolean,
        override val startTime: Date,
        override val endTime: Date,
        val isAllDay: Boolean
    ) : BaseEventElement(
        uid = uid,
        kind = kind,
        title = title,
        description = description,
        time = time,
        isAlreadyEvent = isAlreadyEvent,
        type = CalendarEventType.SHOW,
        startTime = startTime,
        endTime = endTime,
        isAllDay = isAllDay
    )
}
