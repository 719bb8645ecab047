/*
 * Maps domain calendar events to list elements. Each supported subtype becomes a Showing or Event
 * element with a kind, title, description, formatted time range and an already-ended flag. Other
 * subtypes, and Google events while the flag is off, map to null, and mapNotNull drops them. The
 * output can therefore be shorter than the input but keeps its order. All text comes from the
 * passed ResourceManager, and the class holds no state between calls.
 */
package com.quararo.calendar.calendar.extensions

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.featureflags.FeatureFlags
import com.veltario.models.data.calendar.list.CalendarEvent
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.uikit.calendar.CalendarEventKind
import com.veltario.uikit.calendar.StandardEvent
import com.quararo.calendar.calendar.adapter.elements.BaseEventElement
import com.dorroro.calendar.R
import java.util.Date

class EventTransformer {

    /**
     * Input order is kept, and an empty input gives an empty list.
     */
    fun transformEvents(
        events: List<CalendarEvent>,
        resources: ResourceManager
    ): List<BaseEventElement> = events
        .mapNotNull { it.toScreenElement(resources) }

    private fun CalendarEvent.toScreenElement(
        resources: ResourceManager
    ): BaseEventElement? {
        // A fresh Date() is taken for each event, so each end time is compared with the moment
        // that event is mapped; an end time equal to now does not count as old.
        val isOld = endTime.before(Date())

        // Any subtype without its own branch falls through to the else branch and yields null, so
        // it is dropped.
        return when (this) {
            is CalendarEvent.Show -> {
                val description = this.createDescription(resources)
                val kind = CalendarEventKind.Showing(
                    url = imageUrl,
                    isOtherAgency = isOtherAgency
                )

                BaseEventElement.Showing(
                    uid = uid,
                    kind = kind,
                    title = newComplexName ?: agencyName ?: address,
                    description = description,
                    timeRange = configureTimeRange(resources),
                    isAlreadyEvent = isOld,
                    startTime = startTime,
                    endTime = endTime
                )
            }

            is CalendarEvent.CallMeetEvent -> {
                val description = this.createDescription(resources)
                val kind = CalendarEventKind.Standard(
                    getStandardEventType(eventType)
                )

                BaseEventElement.Event(
                    uid = uid,
                    kind = kind,
                    title = topic,
                    description = description,
                    timeRange = configureTimeRange(resources),
                    isAlreadyEvent = isOld,
                    type = eventType,
                    startTime = startTime,
                    endTime = endTime
                )
            }

            is CalendarEvent.MassEvent -> {
                // Mass events get a fixed kind and type, and their address is used as the
                // description in place of ticket text.
                val kind = CalendarEventKind.Standard(StandardEvent.MASS_EVENT)

                BaseEventElement.Event(
                    uid = uid,
                    kind = kind,
                    title = topic,
                    description = address,
                    timeRange = configureTimeRange(resources),
                    isAlreadyEvent = isOld,
                    type = EventType.MASS_EVENT,
                    startTime = startTime,
                    endTime = endTime
                )
            }

            is CalendarEvent.GoogleEvent -> {
                // This return exits toScreenElement entirely, so the event is dropped from the
                // result.
                if (!FeatureFlags.GOOGLE_CALENDAR.isEnable) return null

                val kind = CalendarEventKind.Google

                BaseEventElement.Event(
                    uid = uid,
                    kind = kind,
                    title = topic,
                    description = address,
                    timeRange = configureTimeRange(resources),
                    isAlreadyEvent = isOld,
                    type = EventType.GOOGLE,
                    startTime = startTime,
                    endTime = endTime
                )
            }

            else -> null
        }
    }

    /**
     * All-day events show a fixed string. Others show both times in "HH:mm - HH:mm" form, for
     * example "09:30 - 10:15".
     */
    private fun CalendarEvent.configureTimeRange(resources: ResourceManager) =
        if (isAllDay) {
            resources.getString(R.string.calendar_all_day)
        } else {
            startTime.convertBySDF("HH:mm") + " - " +
                endTime.convertBySDF("HH:mm")
        }

    /**
     * Only CALL and MEET are told apart; every other type falls back to the client-call kind.
     */
    private fun getStandardEventType(eventType: EventType): StandardEvent = when (eventType) {
        EventType.CALL -> StandardEvent.CLIENT_CALL_EVENT
        EventType.MEET -> StandardEvent.CLIENT_MEETING_EVENT
        else -> StandardEvent.CLIENT_CALL_EVENT
    }

    /**
     * A null client becomes an empty string. The ticket type's resource is resolved first and
     * passed, together with ticketId, as format arguments to calendar_ticket_info.
     */
    private fun CalendarEvent.Show.createDescription(resources: ResourceManager) =
        resources.getString(
            R.string.calendar_ticket_info,
            client ?: "",
            resources.getString(ticketType.res),
            ticketId
        )

    /**
     * This builds the same text as the Show version from this event's client, ticket type and id.
     */
    private fun CalendarEvent.CallMeetEvent.createDescription(resources: ResourceManager) =
        resources.getString(
            R.string.calendar_ticket_info,
            client ?: "",
            resources.getString(ticketType.res),
            ticketId
        )
}
