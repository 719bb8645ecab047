/*
 * Describes the screen for creating a mass event by pairing an ordered key list with a
 * CreateMassEventScreenFactory. That factory is built from the same event info and error keys.
 * Unlike the call and meeting lists, this one has no Ticket key and places a Location field just
 * before the closing BigSpacing.
 */
package com.quararo.calendar.createold.factory.massevent

import com.core.models.data.calendar.create.CreateMassEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.createold.factory.CreateEventKeys.BigSpacing
import com.quararo.calendar.createold.factory.CreateEventKeys.Date
import com.quararo.calendar.createold.factory.CreateEventKeys.Description
import com.quararo.calendar.createold.factory.CreateEventKeys.Location
import com.quararo.calendar.createold.factory.CreateEventKeys.Spacing
import com.quararo.calendar.createold.factory.CreateEventKeys.Time
import com.quararo.calendar.createold.factory.CreateEventKeys.Title

/**
 * Constructor arguments are used only to build the element factory below.
 */
class CreateMassEventFactory(eventInfo: CreateMassEventInfo, fieldsWithError: List<ScreenElementKey>) :
    ScreenFactory() {
    override val factory: ScreenElementFactory = CreateMassEventScreenFactory(eventInfo, fieldsWithError)

    /**
     * The two Spacing entries separate Title and Description from Date and Time, and those from
     * Location.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        Title,
        Description,
        Spacing,
        Date,
        Time,
        Spacing,
        Location,
        BigSpacing
    )

}
