/*
 * Turns edit-screen keys into text fields for a call event. It fills them from EditCallEventInfo
 * and marks a field as failed when its key is in fieldsWithError. Title, Description and Date are
 * handled here, and every other key goes to BaseEditEventScreenFactory.
 */
package com.quararo.calendar.edit.factory.call

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.models.data.calendar.edit.EditCallEventInfo
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.calendar.edit.factory.BaseEditEventScreenFactory
import com.quararo.calendar.edit.factory.EditEventKeys
import com.dorroro.calendar.R

class EditCallEventScreenFactory(
    private val eventInfo: EditCallEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(
    eventInfo,
    fieldsWithError
) {

    /**
     * Only Title and Date are required and can show an error state. Description has no isError, so
     * listing it in fieldsWithError has no effect on this screen.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            EditEventKeys.Title -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.title,
                hintRes = R.string.shared_title,
                isRequired = true,
                bottomContainerHeight = R.dimen.spacing_h,
                isError = fieldsWithError.contains(key)
            )

            EditEventKeys.Description -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.description,
                hintRes = R.string.shared_description
            )

            // The date cannot be typed (isEditable = false). It is shown with the pattern
            // "dd.MM.yyyy", and the text stays null when eventInfo.date is null.
            EditEventKeys.Date -> TextFieldElement(
                key = key,
                inputType = InputType.DATE,
                text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                hintRes = R.string.lawyer_ticket_date,
                textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                isRequired = true,
                isEditable = false,
                bottomContainerHeight = R.dimen.spacing_h,
                isError = fieldsWithError.contains(key),
            )

            else -> super.createFromKey(key)
        }
}
