/*
 * Describes the screen for creating a meeting by pairing an ordered key list with a
 * CreateMeetingScreenFactory built from the same event info and error keys. Its list combines both
 * other layouts: it opens with Ticket like the call screen and includes Location like the
 * mass-event screen.
 */
package com.quararo.calendar.createold.factory.meeting

import com.core.models.data.calendar.create.CreateMeetingEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.createold.factory.CreateEventKeys.BigSpacing
import com.quararo.calendar.createold.factory.CreateEventKeys.Date
import com.quararo.calendar.createold.factory.CreateEventKeys.Description
import com.quararo.calendar.createold.factory.CreateEventKeys.Location
import com.quararo.calendar.createold.factory.CreateEventKeys.Spacing
import com.quararo.calendar.createold.factory.CreateEventKeys.Ticket
import com.quararo.calendar.createold.factory.CreateEventKeys.Time
import com.quararo.calendar.createold.factory.CreateEventKeys.Title

/**
 * Constructor arguments are used only to build the element factory below.
 */
class CreateMeetingFactory(eventInfo: CreateMeetingEventInfo, fieldsWithError: List<ScreenElementKey>) :
    ScreenFactory() {
    override val factory: ScreenElementFactory = CreateMeetingScreenFactory(eventInfo, fieldsWithError)

    /**
     * Spacing appears three times, after Ticket, after Description and after Time, and BigSpacing
     * closes the list.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        Ticket,
        Spacing,
        Title,
        Description,
        Spacing,
        Date,
        Time,
        Spacing,
        Location,
        BigSpacing
    )

}
