/*
 * Describes the mass-event creation screen: title, description, date, time and location keys, with
 * no Ticket key. A CreateMassEventScreenFactory turns each key into an element.
 */
package com.quararo.calendar.create.factory.massevent

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.create.CreateMassEventInfo
import com.quararo.calendar.create.factory.CreateEventKeys

class CreateMassEventFactory(
    eventInfo: CreateMassEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    override val factory: ScreenElementFactory = CreateMassEventScreenFactory(eventInfo, fieldsWithError)

    /**
     * Spacing is listed twice, which separates the text group, the date and time group, and the
     * location field.
     */
    override val screenElements: List<ScreenElementKey> = mutableListOf(
        CreateEventKeys.Title,
        CreateEventKeys.Description,
        CreateEventKeys.Spacing,
        CreateEventKeys.Date,
        CreateEventKeys.Time,
        CreateEventKeys.Spacing,
        CreateEventKeys.Location
    )

}
