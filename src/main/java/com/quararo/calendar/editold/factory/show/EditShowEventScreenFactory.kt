/*
 * Builds the screen element for each key of the show-event edit screen. It replaces only the date
 * field and leaves every other key to BaseEditEventScreenFactory, which gets the same event info
 * and error keys.
 */
package com.quararo.calendar.editold.factory.show

import com.core.models.data.calendar.edit.EditShowEventInfo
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

class EditShowEventScreenFactory(
    private val eventInfo: EditShowEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(
    eventInfo, fieldsWithError
) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            // Editable DATE field that shows eventInfo.date as dd.MM.yyyy, with a two-digit day
            // and month and a four-digit year. When the date is null, the safe call leaves the
            // text null. The field is marked as an error only while its key is in fieldsWithError.
            EditEventKeys.Date -> TextFieldElement(
                key = key,
                inputType = InputType.DATE,
                text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                hintRes = R.string.lawyer_ticket_date,
                textFieldItem = TextFieldItem.IconRes(
                    R.drawable.ic_event,
                    ColorDesc.accentNormal
                ),
                isError = fieldsWithError.contains(key),
                isEditable = true
            )
            else -> super.createFromKey(key)
        }
    }
}
