/*
 * Builds the elements of an event-editing form from keys. This base class handles only the shared
 * start/end time row. Subclasses override createFromKey and pass any key they do not handle back
 * here. Every key without a case here, including Spacing, becomes a SpacingElement.
 */
package com.quararo.calendar.editold.factory

import com.core.models.data.calendar.edit.EditEventInfo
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

/**
 * Both constructor values are private, so a subclass that needs the event data or the error keys
 * must keep its own copies, as EditCallEventScreenFactory does.
 */
abstract class BaseEditEventScreenFactory(
    private val eventInfo: EditEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : ScreenElementFactory {

    /**
     * The Time key yields a single paired element, but its error flags are looked up under
     * TimeStart and TimeEnd, never under Time itself. Validation therefore has to report those two
     * keys for either half to be marked. Both halves are not editable and show null text while
     * their time is unset.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement = when (key) {
        // Start and end time share one row; errors are tracked per field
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
                isRequired = true,
                isEditable = false,
                isError = fieldsWithError.contains(EditEventKeys.TimeStart)
            ),
            secondTextFieldElement = TextFieldElement(
                inputType = InputType.TIME,
                text = eventInfo.timeEnd?.toStringValue(),
                hintRes = R.string.shared_ending,
                textFieldItem = TextFieldItem.IconRes(
                    resId = R.drawable.ic_query_builder,
                    tintDesc = ColorDesc.accentNormal,
                ),
                isRequired = true,
                isEditable = false,
                isError = fieldsWithError.contains(EditEventKeys.TimeEnd)
            ),
            fieldTypes = FieldTypes.DATE_OR_TIME,
        )
        else -> SpacingElement()
    }
}
