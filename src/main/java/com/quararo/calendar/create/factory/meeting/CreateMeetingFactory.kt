/*
 * Describes the meeting creation screen, the longest of the three lists: ticket, title,
 * description, date, time and location, each built by a CreateMeetingScreenFactory made from the
 * same event info and error keys.
 */
package com.quararo.calendar.create.factory.meeting

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.create.CreateMeetingEventInfo
import com.quararo.calendar.create.factory.CreateEventKeys

class CreateMeetingFactory(
    eventInfo: CreateMeetingEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    override val factory: ScreenElementFactory = CreateMeetingScreenFactory(eventInfo, fieldsWithError)

    /**
     * Spacing entries separate the ticket, text, date-time and location groups and appear as
     * repeated keys.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        CreateEventKeys.Ticket,
        CreateEventKeys.Spacing,
        CreateEventKeys.Title,
        CreateEventKeys.Description,
        CreateEventKeys.Spacing,
        CreateEventKeys.Date,
        CreateEventKeys.Time,
        CreateEventKeys.Spacing,
        CreateEventKeys.Location
    )

}
