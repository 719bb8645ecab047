/*
 * Declares the screen for editing a mass event. It supplies an ordered list of element keys and an
 * EditMassEventScreenFactory that turns each key into an element, and hands both to ScreenFactory
 * through overrides.
 */
package com.quararo.calendar.editold.factory.massevent

import com.core.models.data.calendar.edit.EditMassEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.editold.factory.EditEventKeys
import com.dorroro.calendar.R

class EditMassEventFactory(
    eventInfo: EditMassEventInfo,
    fieldsWithError: List<ScreenElementKey>,
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditMassEventScreenFactory(
        eventInfo = eventInfo,
        fieldsWithError = fieldsWithError,
    )

    /**
     * Spacing appears twice, and Header appears twice with different string resources. Each Header
     * is its own instance, so the element factory reads a separate text from each one.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        EditEventKeys.Title,
        EditEventKeys.Description,
        EditEventKeys.Spacing,
        EditEventKeys.Header(R.string.shared_start),
        EditEventKeys.DateTimeStart,
        EditEventKeys.Header(R.string.shared_ending),
        EditEventKeys.DateTimeEnd,
        EditEventKeys.Spacing,
        EditEventKeys.Location,
    )
}
