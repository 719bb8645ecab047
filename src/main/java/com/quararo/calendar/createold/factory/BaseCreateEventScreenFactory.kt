/*
 * Turns one create-event screen key into one UI element built from the current event info. A field
 * is marked in error when its key is in fieldsWithError. The class is abstract, and createFromKey
 * covers the shared keys while falling back to a plain spacing element for any other key. Date and
 * both time fields are enabled but built with isEditable set to false.
 */
package com.quararo.calendar.createold.factory

import com.core.models.data.calendar.create.CreateEventInfo
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.uikit.text.field.TextFieldItem
import com.dorroro.calendar.R

abstract class BaseCreateEventScreenFactory(
        private val eventInfo: CreateEventInfo,
        private val fieldsWithError: List<ScreenElementKey>
) : ScreenElementFactory {

    /**
     * Error flags are read from fieldsWithError when the element is built. After changing that
     * list, the caller must build the elements again for the change to show.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            // Title is the only text field here that can show an error. Description sets no
            // isError, so putting its key in fieldsWithError has no visible effect.
            CreateEventKeys.Title -> TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = eventInfo.title,
                    hintRes = R.string.shared_title,
                    isError = fieldsWithError.contains(key),
                    isEnabled = true
            )
            CreateEventKeys.Description -> TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = eventInfo.description,
                    hintRes = R.string.shared_description
            )
            // A null date gives null text. Otherwise the date is formatted as two-digit day,
            // two-digit month and four-digit year, so day 5 of month 3 starts with 05.03.
            CreateEventKeys.Date -> TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.lawyer_ticket_date,
                    textFieldItem = TextFieldItem.IconRes(
                            R.drawable.ic_event,
                            ColorDesc.accentNormal
                    ),
                    isEnabled = true,
                    isEditable = false,
                    isError = fieldsWithError.contains(key)
            )
            // Time is a container key. Its two inner fields carry their own keys, TimeStart and
            // TimeEnd, and errors are looked up by those keys, so putting Time itself in
            // fieldsWithError marks neither half.
            CreateEventKeys.Time -> PairTextFieldsElement(
                    key = key,
                    firstTextFieldElement = TextFieldElement(
                            key = CreateEventKeys.TimeStart,
                            inputType = InputType.TIME,
                            text = eventInfo.timeStart?.toStringValue(),
                            hintRes = R.string.shared_start,
                            textFieldItem = TextFieldItem.IconRes(
                                    R.drawable.ic_query_builder,
                                    ColorDesc.accentNormal
                            ),
                            isEnabled = true,
                            isEditable = false,
                            isError = fieldsWithError.contains(CreateEventKeys.TimeStart)
                    ),
                    secondTextFieldElement = TextFieldElement(
                            key = CreateEventKeys.TimeEnd,
                            inputType = InputType.TIME,
                            text = eventInfo.timeEnd?.toStringValue(),
                            hintRes = R.string.shared_ending,
                            textFieldItem = TextFieldItem.IconRes(
                                    R.drawable.ic_query_builder,
                                    ColorDesc.accentNormal
                            ),
                            isEnabled = true,
                            isEditable = false,
                            isError = fieldsWithError.contains(CreateEventKeys.TimeEnd)
                    ),
                    fieldTypes = FieldTypes.DATE_OR_TIME
            )
            // BigSpacing uses a taller dimension resource. Every other unlisted key, including
            // Spacing, Location and Ticket, gets a default SpacingElement unless a subclass
            // handles it first.
            CreateEventKeys.BigSpacing -> SpacingElement(
                    dimenRes = R.dimen.item_height_xxh
            )
            else -> SpacingElement()
        }
    }
}
