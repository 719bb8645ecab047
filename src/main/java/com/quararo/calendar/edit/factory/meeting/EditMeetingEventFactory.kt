/*
 * Configures the edit screen for a meeting. It pairs an EditMeetingEventScreenFactory, built from
 * the same info and error keys, with the ordered list of keys to show.
 */
package com.quararo.calendar.edit.factory.meeting

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.edit.EditMeetingEventInfo
import com.quararo.calendar.edit.factory.EditEventKeys

class EditMeetingEventFactory(
    eventInfo: EditMeetingEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditMeetingEventScreenFactory(eventInfo, fieldsWithError)

    /**
     * Date and Time are separate rows here, not one date/time pair. Time and Spacing have no
     * branch in the meeting screen factory, so the base class builds them.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        EditEventKeys.Title,
        EditEventKeys.Description,
        EditEventKeys.Spacing,
        EditEventKeys.Date,
        EditEventKeys.Time,
        EditEventKeys.Spacing,
        EditEventKeys.Location
    )
}
