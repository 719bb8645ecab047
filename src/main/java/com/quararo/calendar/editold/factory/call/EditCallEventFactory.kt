/*
 * Assembles the call-event editing screen. The ordered key list decides which rows appear and in
 * what order. The element factory turns each key into an element, using the event data and the
 * keys reported with errors.
 */
package com.quararo.calendar.editold.factory.call

import com.core.models.data.calendar.edit.EditCallEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.editold.factory.EditEventKeys

class EditCallEventFactory constructor(
    eventInfo: EditCallEventInfo,
    fieldsWithError: List<ScreenElementKey>,
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditCallEventScreenFactory(
        eventInfo,
        fieldsWithError
    )

    /**
     * Rows are shown in this order: title, description, a spacer, the date, then the start/end
     * time row. Spacing has no case in either factory, so it reaches the base fallback and becomes
     * a SpacingElement.
     */
    override val screenElements = mutableListOf<ScreenElementKey>(
        EditEventKeys.Title,
        EditEventKeys.Description,
        EditEventKeys.Spacing,
        EditEventKeys.Date,
        EditEventKeys.Time,
    )
}
