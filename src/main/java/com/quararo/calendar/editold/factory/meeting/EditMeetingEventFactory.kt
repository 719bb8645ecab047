/*
 * Declares the screen for editing a meeting. It uses a single Date key and a Time key instead of
 * the mass event's start and end pairs, and EditMeetingEventScreenFactory builds each element.
 */
package com.quararo.calendar.editold.factory.meeting

import com.core.models.data.calendar.edit.EditMeetingEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.editold.factory.EditEventKeys

class EditMeetingEventFactory(
    eventInfo: EditMeetingEventInfo,
    fieldsWithError: List<ScreenElementKey>,
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditMeetingEventScreenFactory(
        eventInfo = eventInfo,
        fieldsWithError = fieldsWithError,
    )

    /**
     * Time and Spacing are not matched in EditMeetingEventScreenFactory, so their elements come
     * from the base factory.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        EditEventKeys.Title,
        EditEventKeys.Description,
        EditEventKeys.Spacing,
        EditEventKeys.Date,
        EditEventKeys.Time,
        EditEventKeys.Spacing,
        EditEventKeys.Location,
    )
}
