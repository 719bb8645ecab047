/*
 * Turns keys into elements for the show-event edit screen. This class handles only the date key,
 * as a read-only date text field. Every other key falls through to BaseEditEventScreenFactory,
 * which receives the same event info and error keys.
 */
package com.quararo.calendar.edit.factory.show

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.models.data.calendar.edit.EditShowEventInfo
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.calendar.edit.factory.BaseEditEventScreenFactory
import com.quararo.calendar.edit.factory.EditEventKeys
import com.dorroro.calendar.R

class EditShowEventScreenFactory(
    private val eventInfo: EditShowEventInfo,
    private val fieldsWithError: List<ScreenElementKey>,
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * The date text is eventInfo.date formatted with the pattern dd.MM.yyyy, which gives a
     * two-digit day and month and a four-digit year separated by dots. A null date gives null text
     * through the safe call. isError is true only when the date key is in fieldsWithError, and
     * isEditable is false, so the user cannot type into it.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return if (key == EditEventKeys.Date)
            TextFieldElement(
                key = key,
                text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                textFieldItem = TextFieldItem.IconRes(
                    R.drawable.ic_event,
                    ColorDesc.accentNormal,
                ),
                isError = key in fieldsWithError,
                inputType = InputType.DATE,
                hintRes = R.string.lawyer_ticket_date,
                isEditable = false,
            )
        else super.createFromKey(key)
    }

}
