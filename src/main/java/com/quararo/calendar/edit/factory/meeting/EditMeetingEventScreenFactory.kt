/*
 * Turns each key of the meeting edit screen into an element from an EditMeetingEventInfo and the
 * keys flagged with errors. Each branch copies current meeting values into a text field and checks
 * the key against fieldsWithError to set its error state. Title, Description, Date and Location
 * are handled here, and any other key is delegated to BaseEditEventScreenFactory.
 */
package com.quararo.calendar.edit.factory.meeting

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.models.data.calendar.edit.EditMeetingEventInfo
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.calendar.edit.factory.BaseEditEventScreenFactory
import com.quararo.calendar.edit.factory.EditEventKeys
import com.dorroro.calendar.R

class EditMeetingEventScreenFactory(
    private val eventInfo: EditMeetingEventInfo,
    private val fieldsWithError: List<ScreenElementKey>,
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Every branch returns a new element on each call. Any key not matched, including Time and
     * Spacing from the meeting key list, goes to the base factory.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {

            EditEventKeys.Title -> {
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = eventInfo.title,
                    hintRes = R.string.shared_title,
                    isRequired = true,
                    isError = fieldsWithError.contains(key),
                    topPadding = R.dimen.spacing_h
                )
            }
            // Optional, with no error flag. The text is taken unchanged from
            // eventInfo.description.
            EditEventKeys.Description -> {
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = eventInfo.description,
                    hintRes = R.string.shared_description,
                )
            }
            // Unlike the mass-event pair, this single field carries its own key and shows an error
            // when the Date key is flagged. A null date leaves the text null. It is required,
            // cannot be typed into, and gets top padding as the first field after the spacing.
            EditEventKeys.Date -> {
                TextFieldElement(
                    key = key,
                    inputType = InputType.DATE,
                    text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.lawyer_ticket_date,
                    isError = fieldsWithError.contains(key),
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                    isRequired = true,
                    isEditable = false,
                    topPadding = R.dimen.spacing_h,
                )
            }
            // Optional and never marked as an error. The top padding follows the second Spacing
            // key in the list.
            EditEventKeys.Location -> {
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = eventInfo.location,
                    hintRes = R.string.shared_meeting_location,
                    topPadding = R.dimen.spacing_h,
                )
            }
            else -> super.createFromKey(key)
        }
    }
}
