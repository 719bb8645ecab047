/*
 * Configures the edit screen for a mass event. It creates an EditMassEventScreenFactory from the
 * same event info and error keys, then lists the keys the screen shows. The list sets the
 * top-to-bottom order, and the screen factory turns each key into an element.
 */
package com.quararo.calendar.edit.factory.massevent

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.edit.EditMassEventInfo
import com.quararo.calendar.edit.factory.EditEventKeys
import com.dorroro.calendar.R

class EditMassEventFactory(
    eventInfo: EditMassEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditMassEventScreenFactory(eventInfo, fieldsWithError)

    /**
     * Order here is display order. Spacing appears twice and Header twice, each Header with its
     * own string resource. Every key listed must be handled by the screen factory or its base
     * class.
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
        EditEventKeys.Location
    )
}
