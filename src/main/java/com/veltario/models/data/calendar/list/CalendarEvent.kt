/*
 * Calendar entries form a sealed hierarchy. Every entry has a uid, a start and end Date and an
 * all-day flag, and each subclass adds the fields for its kind, so a when over CalendarEvent can
 * be exhaustive.
 */
package com.veltario.models.data.calendar.list

import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.models.mnemonic.calendar.EventType
import java.util.Date

sealed class CalendarEvent {

    abstract val uid: String

    abstract val startTime: Date

    abstract val endTime: Date

    abstract val isAllDay: Boolean

    /**
     * Show is the only variant with imageUrl, newComplexName, agencyName and isOtherAgency, which
     * defaults to false; client may be null but address may not.
     */
    data class Show(
        override val uid: String,
        override val startTime: Date,
        override val endTime: Date,
        override val isAllDay: Boolean,
        val imageUrl: String? = null,
        val address: String,
        val newComplexName: String? = null,
        val agencyName: String? = null,
        val client: String?,
        val ticketId: Long,
        val ticketType: TicketType,
        val isOtherAgency: Boolean = false,
    ) : CalendarEvent()

    /**
     * Tied to a ticket like Show, but it carries an EventType and a topic instead of an address.
     */
    data class CallMeetEvent(
        override val uid: String,
        override val startTime: Date,
        override val endTime: Date,
        override val isAllDay: Boolean,
        val eventType: EventType,
        val topic: String,
        val client: String?,
        val ticketId: Long,
        val ticketType: TicketType,
    ) : CalendarEvent()

    data class MassEvent(
        override val uid: String,
        override val startTime: Date,
        override val endTime: Date,
        override val isAllDay: Boolean,
        val topic: String,
        val address: String,
    ) : CalendarEvent()

    /**
     * It has the same fields as MassEvent, so only the type tells the two apart.
     */
    data class GoogleEvent(
        override val uid: String,
        override val startTime: Date,
        override val endTime: Date,
        override val isAllDay: Boolean,
        val topic: String,
        val address: String,
    ) : CalendarEvent()

}
