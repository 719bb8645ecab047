/*
 * Builds the input elements for the meeting edit screen from an EditMeetingEventInfo and the keys
 * that failed validation. Title, description, date and location are built here from the event
 * fields. Time, Spacing and any other key go to BaseEditEventScreenFactory, which gets the same
 * event data and error list.
 */
package com.quararo.calendar.editold.factory.meeting

import com.core.models.data.calendar.edit.EditMeetingEventInfo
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

class EditMeetingEventScreenFactory(
    private val eventInfo: EditMeetingEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Every branch here passes key itself to the element, and the error flags check that same key.
     * The mass event pairs, by contrast, check separate date and time keys.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            EditEventKeys.Title -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.title,
                hintRes = R.string.shared_title,
                bottomContainerHeight = R.dimen.spacing_h,
                isError = key in fieldsWithError
            )
            EditEventKeys.Description -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.description,
                hintRes = R.string.shared_description
            )
            // A null date gives null text; otherwise the pattern dd.MM.yyyy is applied. The field
            // shows the event icon and cannot be edited by typing.
            EditEventKeys.Date -> TextFieldElement(
                key = key,
                inputType = InputType.DATE,
                text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                hintRes = R.string.lawyer_ticket_date,
                textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                isEditable = false,
                bottomContainerHeight = R.dimen.spacing_h,
                isError = key in fieldsWithError
            )
            // Location passes no isError, so its flag keeps the element's default whatever
            // fieldsWithError holds.
            EditEventKeys.Location -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.location,
                hintRes = R.string.shared_meeting_location,
                bottomContainerHeight = R.dimen.spacing_h
            )
            else -> super.createFromKey(key)
        }
}
