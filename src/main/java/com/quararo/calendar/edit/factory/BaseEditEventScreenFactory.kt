/*
 * Turns screen-element keys into form elements for editing a calendar event, reading current
 * values from an EditEventInfo and error flags from a list of keys. Each call to createFromKey
 * matches one key: Time becomes a pair of read-only time fields, DividerKey becomes a divider, and
 * every other key becomes a spacing element. The time pair looks up its error state by the
 * TimeStart and TimeEnd keys, not by Time itself.
 */
package com.quararo.calendar.edit.factory

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.models.data.calendar.edit.EditEventInfo
import com.veltario.uikit.text.field.TextFieldItem
import com.dorroro.calendar.R

/**
 * Both references are set once. The error list is only tested for membership, so an empty list
 * marks no field and duplicate keys change nothing.
 */
abstract class BaseEditEventScreenFactory(
    private val eventInfo: EditEventInfo,
    private val fieldsWithError: List<ScreenElementKey>,
) : ScreenElementFactory {

    /**
     * A null start or end time passes null text to its field. Keys such as Title, Location or
     * Header fall to the else branch, so they also get a spacing element.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement = when (key) {
        // Start and end time are shown side by side as picker fields
        EditEventKeys.Time -> PairTextFieldsElement(
            key = key,
            firstTextFieldElement = TextFieldElement(
                inputType = InputType.TIME,
                text = eventInfo.timeStart?.toStringValue(),
                hintRes = R.string.shared_start,
                textFieldItem = TextFieldItem.IconRes(
                    resId = R.drawable.ic_query_builder,
                    tintDesc = ColorDesc.accentNormal,
                ),
                isError = EditEventKeys.TimeStart in fieldsWithError,
                isEditable = false,
            ),
            secondTextFieldElement = TextFieldElement(
                inputType = InputType.TIME,
                text = eventInfo.timeEnd?.toStringValue(),
                hintRes = R.string.shared_ending,
                textFieldItem = TextFieldItem.IconRes(
                    resId = R.drawable.ic_query_builder,
                    tintDesc = ColorDesc.accentNormal,
                ),
                isError = EditEventKeys.TimeEnd in fieldsWithError,
                isEditable = false,
            ),
            fieldTypes = FieldTypes.DATE_OR_TIME,
        )
        EditEventKeys.DividerKey -> DividerElement()
        else -> SpacingElement()
    }
}
