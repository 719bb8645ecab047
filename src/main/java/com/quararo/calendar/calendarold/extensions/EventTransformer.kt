/*
 * Converts calendar event models into display elements for the calendar list, keeping only the
 * Show, MassEvent and CallMeetEvent subtypes and dropping all others. For each event it builds a
 * title, a description from string resources, a time label from configureTime and an ended flag
 * measured against the current clock. The class holds no state, and the resource manager is
 * supplied on each call.
 */
package com.quararo.calendar.calendarold.extensions

import com.core.models.data.calendar.list.CalendarEvent
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.uikit.calendar.CalendarEventKind
import com.veltario.uikit.calendar.StandardEvent
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement
import com.dorroro.calendar.R

import java.util.Date

class EventTransformer {

    /**
     * Output keeps the input order, minus the events whose subtype has no mapping.
     */
    fun transformEvents(
        events: List<CalendarEvent>,
        resources: ResourceManager
    ): List<BaseEventElement> =
        events.mapNotNull { it.toScreenElement(resources) }

    private fun CalendarEvent.toScreenElement(resources: ResourceManager): BaseEventElement? {
        // The flag is evaluated at conversion time, so an element stays marked as not ended until
        // it is rebuilt.
        val eventEnded = endTime.before(Date())
        return when (this) {
            is CalendarEvent.Show -> BaseEventElement.Showing(
                uid = uid,
                kind = CalendarEventKind.Showing(imageUrl, isOtherAgency),
                title = when (type) {
                    // Other-agency shows are titled with the agency name and new-house shows with
                    // the complex name, using an empty string when that name is null; all other
                    // shows use the address.
                    EntityType.SELL_OTHER_AGENCY, EntityType.BUY_OTHER_AGENCY -> agencyName.orEmpty()
                    EntityType.NEWHOUSES -> newComplexName.orEmpty()
                    else -> address
                }, //Название агенства или ЖК,
                description = resources.getString(
                    R.string.calendar_ticket_info,
                    client.orEmpty(),
                    resources.getString(ticketType.stringRes),
                    ticketId
                ), //Имя клиента + тип заявки + номер заявки
                time = configureTime(this, resources),
                startTime = startTime,
                endTime = endTime,
                isAlreadyEvent = eventEnded,
                isAllDay = isAllDay
            )
            is CalendarEvent.MassEvent -> BaseEventElement.Event(
                uid = uid,
                kind = CalendarEventKind.Standard(StandardEvent.MASS_EVENT),
                title = topic,
                description = address,
                time = configureTime(this, resources),
                isAlreadyEvent = eventEnded,
                type = CalendarEventType.MASS_EVENT,
                startTime = startTime,
                endTime = endTime,
                isAllDay = isAllDay
            )
            is CalendarEvent.CallMeetEvent -> BaseEventElement.Event(
                uid = uid,
                kind = CalendarEventKind.Standard(eventType.getStandardEventType()),
                title = topic,
                description = ticketId?.toLong()?.let { ticketId ->
                    ticketType?.let { ticketType ->
                        resources.getString(
                            R.string.calendar_ticket_info,
                            client.orEmpty(),
                            resources.getString(ticketType.stringRes),
                            ticketId
                        )
                    }
                }, //Имя клиента + тип + номер заявки
                time = configureTime(this, resources),
                isAlreadyEvent = eventEnded,
                type = eventType,
                startTime = startTime,
                endTime = endTime,
                isAllDay = isAllDay
            )
            else -> null
        }
    }

    /**
     * All-day events show the localized all-day label; others show start and end times, such as
     * "09:30 - 10:15".
     */
    private fun configureTime(
        event: CalendarEvent,
        resources: ResourceManager
    ): String {
        return if (event.isAllDay) resources.getString(R.string.calendar_all_day)
        else "${event.startTime.convertBySDF("HH:mm")} - ${event.endTime.convertBySDF("HH:mm")}"
    }

    /**
     * CALL and MEET map to their own kinds, and any other type falls back to the call kind.
     */
    private fun CalendarEventType.getStandardEventType() = when (this) {
        CalendarEventType.CALL -> StandardEvent.CLIENT_CALL_EVENT
        CalendarEventType.MEET -> StandardEvent.CLIENT_MEETING_EVENT
        else -> StandardEvent.CLIENT_CALL_EVENT
    }
}
