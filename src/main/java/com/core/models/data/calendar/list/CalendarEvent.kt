/*
 * Models calendar list entries as a closed set of three variants that share an identifier, start
 * and end times and an all-day flag. Mass events add a topic and an address. Shows add property,
 * agency, client and ticket details. Calls or meetings add their kind, a topic and an optional
 * link to a ticket. Because the class is sealed, a when over CalendarEvent can cover every variant
 * without an else branch.
 */
package com.core.models.data.calendar.list

import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.ticket.TicketName

import java.util.Date

sealed class CalendarEvent {
    abstract val uid: String
    abstract val startTime: Date
    abstract val endTime: Date
    abstract val isAllDay: Boolean


    /** Массовое событие */
    data class MassEvent(
        override val uid: String,
        override val startTime: Date,
        override val endTime: Date,
        override val isAllDay: Boolean,
        val topic: String,
        val address: String
    ) : CalendarEvent()


    /** Событие показа */
    data class Show(
        override val uid: String,
        override val startTime: Date,
        override val endTime: Date,
        override val isAllDay: Boolean,
        val type: EntityType,
        val imageUrl: String?,
        val address: String,
        val newComplexName: String?,
        val agencyName: String?,
        val client: String?,
        val ticketId: Long,
        val ticketType: TicketName,
    ) : CalendarEvent() {
        /**
         * Computed from type at construction and declared in the body rather than the constructor,
         * so it takes no part in equals, hashCode or toString, and copy recomputes it. For
         * example, SELL_OTHER_AGENCY or BUY_OTHER_AGENCY gives true and any other type gives
         * false.
         */
        val isOtherAgency: Boolean = type in listOf(EntityType.SELL_OTHER_AGENCY, EntityType.BUY_OTHER_AGENCY)
    }


    /** Звонок или встреча */
    data class CallMeetEvent(
        override val uid: String,
        override val startTime: Date,
        override val endTime: Date,
        override val isAllDay: Boolean,
        val eventType: CalendarEventType,
        val topic: String,
        val client: String?,
        val ticketId: Long?,
        val ticketType: TicketName?,
        private val location: String?
    ) : CalendarEvent()
}
