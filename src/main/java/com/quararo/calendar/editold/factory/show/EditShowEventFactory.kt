/*
 * Supplies the screen builder for editing a show event. It hands the event info and error-marked
 * keys to EditShowEventScreenFactory and limits the screen to two element keys, Date then Time.
 */
package com.quararo.calendar.editold.factory.show

import com.core.models.data.calendar.edit.EditShowEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.editold.factory.EditEventKeys

class EditShowEventFactory(
    eventInfo: EditShowEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    override val factory: ScreenElementFactory =
        EditShowEventScreenFactory(
            eventInfo,
            fieldsWithError
        )

    /**
     * Date is built by EditShowEventScreenFactory itself, while Time goes on to
     * BaseEditEventScreenFactory through its else branch.
     */
    override val screenElements: MutableList<ScreenElementKey> = mutableListOf(
        EditEventKeys.Date,
        EditEventKeys.Time
    )
}
