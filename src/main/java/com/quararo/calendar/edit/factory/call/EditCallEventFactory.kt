/*
 * Lays out the screen for editing a call event as an ordered list of element keys. Each key is
 * turned into a screen element by EditCallEventScreenFactory, which gets the same event info and
 * list of fields with errors.
 */
package com.quararo.calendar.edit.factory.call

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.edit.EditCallEventInfo
import com.quararo.calendar.edit.factory.EditEventKeys

class EditCallEventFactory(
    eventInfo: EditCallEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditCallEventScreenFactory(eventInfo, fieldsWithError)

    /**
     * Spacing and Time have no branch in EditCallEventScreenFactory, so the base edit-event
     * factory builds them.
     */
    override val screenElements = mutableListOf<ScreenElementKey>(
        EditEventKeys.Title,
        EditEventKeys.Description,
        EditEventKeys.Spacing,
        EditEventKeys.Date,
        EditEventKeys.Time
    )
}
