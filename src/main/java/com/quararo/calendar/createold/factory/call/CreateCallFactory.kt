/*
 * Describes the screen for creating a call event by pairing an ordered list of element keys with a
 * CreateCallScreenFactory. That factory is built from the same event info and error keys. Ticket
 * is built by that factory itself, and every other key in the list falls through to
 * BaseCreateEventScreenFactory.
 */
package com.quararo.calendar.createold.factory.call

import com.core.models.data.calendar.create.CreateCallEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.createold.factory.CreateEventKeys.BigSpacing
import com.quararo.calendar.createold.factory.CreateEventKeys.Date
import com.quararo.calendar.createold.factory.CreateEventKeys.Description
import com.quararo.calendar.createold.factory.CreateEventKeys.Spacing
import com.quararo.calendar.createold.factory.CreateEventKeys.Ticket
import com.quararo.calendar.createold.factory.CreateEventKeys.Time
import com.quararo.calendar.createold.factory.CreateEventKeys.Title

/**
 * Both constructor arguments are used only to build the element factory below; this class keeps no
 * other state of its own.
 */
class CreateCallFactory(eventInfo: CreateCallEventInfo, fieldsWithError: List<ScreenElementKey>) : ScreenFactory() {
    override val factory: ScreenElementFactory = CreateCallScreenFactory(eventInfo, fieldsWithError)

    /**
     * Keys are listed top to bottom, with Ticket first and BigSpacing last; Spacing occurs twice,
     * so the list may repeat a key.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        Ticket,
        Spacing,
        Title,
        Description,
        Spacing,
        Date,
        Time,
        BigSpacing
    )

}
