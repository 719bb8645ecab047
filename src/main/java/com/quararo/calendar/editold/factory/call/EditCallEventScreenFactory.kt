/*
 * Turns call-event keys into form fields. Title, description and date are built here from the call
 * event info. Time and every other key go to BaseEditEventScreenFactory.
 */
package com.quararo.calendar.editold.factory.call

import com.core.models.data.calendar.edit.EditCallEventInfo
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.calendar.editold.factory.BaseEditEventScreenFactory
import com.quararo.calendar.editold.factory.EditEventKeys
import com.dorroro.calendar.R

/**
 * Keeps its own typed EditCallEventInfo, because the base class stores only a private
 * EditEventInfo without the call-specific title, description and date.
 */
internal class EditCallEventScreenFactory(
    private val eventInfo: EditCallEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement = when (key) {
        // Title is required and is flagged only when its own key appears in the error list.
        EditEventKeys.Title -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT_MULTI_LINE,
            text = eventInfo.title,
            hintRes = R.string.shared_title,
            isRequired = true,
            bottomContainerHeight = R.dimen.spacing_h,
            isError = fieldsWithError.contains(key),
        )

        // Description sets no required flag and no error flag, so validation failures never mark
        // it.
        EditEventKeys.Description -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT_MULTI_LINE,
            text = eventInfo.description,
            hintRes = R.string.shared_description,
        )

        // The date is shown as two-digit day, two-digit month and four-digit year separated by
        // dots. A null date leaves the field empty. The field is not editable, and it is flagged
        // only when the Date key itself is in the error list.
        EditEventKeys.Date -> TextFieldElement(
            key = key,
            inputType = InputType.DATE,
            text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
            hintRes = R.string.lawyer_ticket_date,
            textFieldItem = TextFieldItem.IconRes(
                resId = R.drawable.ic_event,
                tintDesc = ColorDesc.accentNormal,
            ),
            isRequired = true,
            isEditable = false,
            bottomContainerHeight = R.dimen.spacing_h,
            isError = fieldsWithError.contains(key),
        )

        else -> super.createFromKey(key)
    }
}
