/*
 * Describes the call-creation screen as an ordered list of element keys and hands the building of
 * each element to a CreateCallScreenFactory made from the same event info and error keys.
 */
package com.quararo.calendar.create.factory.call

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.create.CreateCallEventInfo
import com.quararo.calendar.create.factory.CreateEventKeys

class CreateCallFactory(
    eventInfo: CreateCallEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * eventInfo and fieldsWithError are plain constructor parameters, used only in this
     * initializer, so this class keeps no copy of its own.
     */
    override val factory: ScreenElementFactory = CreateCallScreenFactory(eventInfo, fieldsWithError)

    /**
     * Spacing appears twice, so the list holds duplicate keys, and it is exposed only as a List.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        CreateEventKeys.Ticket,
        CreateEventKeys.Spacing,
        CreateEventKeys.Title,
        CreateEventKeys.Description,
        CreateEventKeys.Spacing,
        CreateEventKeys.Date,
        CreateEventKeys.Time
    )

}
