/*
 * Builds the elements of the mass-event creation screen. It creates the Location field itself and
 * passes every other key to BaseCreateEventScreenFactory, which was given the same event info and
 * error keys.
 */
package com.quararo.calendar.createold.factory.massevent

import com.core.models.data.calendar.create.CreateMassEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.quararo.calendar.createold.factory.BaseCreateEventScreenFactory
import com.quararo.calendar.createold.factory.CreateEventKeys.Location
import com.dorroro.calendar.R

class CreateMassEventScreenFactory(
    private val eventInfo: CreateMassEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseCreateEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Only Location is matched here, and any other key returns whatever the base class builds for
     * it.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            // The field is multi-line and prefilled from eventInfo.location; this branch passes
            // only key, hint, input type and text.
            Location -> TextFieldElement(
                key = key,
                hintRes = R.string.shared_meeting_location,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.location
            )
            else -> super.createFromKey(key)
        }

}
