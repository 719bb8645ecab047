/*
 * Builds the show-event edit screen from two keys, date then time. It passes the event info and
 * the keys marked as erroneous to EditShowEventScreenFactory, which turns each key into an
 * element.
 */
package com.quararo.calendar.edit.factory.show

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.edit.EditShowEventInfo
import com.quararo.calendar.edit.factory.EditEventKeys

class EditShowEventFactory(
    eventInfo: EditShowEventInfo,
    fieldsWithError: List<ScreenElementKey>,
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditShowEventScreenFactory(eventInfo, fieldsWithError)

    override val screenElements = mutableListOf<ScreenElementKey>(
        EditEventKeys.Date,
        EditEventKeys.Time,
    )

}
