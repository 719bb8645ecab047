/*
 * Builds the elements of the mass-event screen, adding a location text field and leaving every
 * other key to BaseCreateEventScreenFactory.
 */
package com.quararo.calendar.create.factory.massevent

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.models.data.calendar.create.CreateMassEventInfo
import com.quararo.calendar.create.factory.BaseCreateEventScreenFactory
import com.quararo.calendar.create.factory.CreateEventKeys
import com.dorroro.calendar.R

/**
 * eventInfo is kept as a private property here so the location can be read, while the same object
 * is also passed to the base constructor.
 */
class CreateMassEventScreenFactory(
    private val eventInfo: CreateMassEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
    ) : BaseCreateEventScreenFactory(eventInfo, fieldsWithError) {

        override fun createFromKey(key: ScreenElementKey): ScreenElement {
            return when (key) {
                CreateEventKeys.Location -> {
                    // The field accepts multi-line input and starts with eventInfo.location as its
                    // text, with the shared meeting-location string as its hint.
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT_MULTI_LINE,
                        text = eventInfo.location,
                        hintRes = R.string.shared_meeting_location
                    )
                }
                else -> {
                    // Title, Description, Date, Time and Spacing keys all come from the base
                    // factory, since only Location is matched here.
                    super.createFromKey(key)
                }
            }
        }
    }
