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

/**
 * Handles Title, Description, Date and Location; Time and Spacing from the key list fall through
 * to BaseEditEventScreenFactory.
 */
class EditMeetingEventScreenFactory(
    private val eventInfo: EditMeetingEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            EditEventKeys.Title -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                inputValue = eventInfo.title,
                placeholderRes = R.string.shared_title,
                clickable = true,
                paddingBottom = R.dimen.spacing_h,
                withError = key in fieldsWithError
            )
            EditEventKeys.Description -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                inputValue = eventInfo.description,
                placeholderRes = R.string.shared_description
            )
            // Unlike the mass-event pairs, Date is flagged by its own key. The date is formatted
            // as dd.MM.yyyy, and a null date passes null.
            EditEventKeys.Date -> TextFieldElement(
                key = key,
                inputType = InputType.DATE,
                inputValue = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                placeholderRes = R.string.lawyer_ticket_date,
                leadingRes = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                clickable = true,
                focusable = false,
                paddingBottom = R.dimen.spacing_h,
                withError = key in fieldsWithError
            )
            // Location and Description pass no withError, so among the fields built here only
            // Title and Date can show an error.
            EditEventKeys.Location -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                inputValue = eventInfo.location,
                placeholderRes = R.string.shared_meeting_location,
                paddingBottom = R.dimen.spacing_h
            )
            else -> super.createFromKey(key)
        }
}
