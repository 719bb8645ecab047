package com.quararo.calendar.editold.factory.massevent

import com.core.models.data.calendar.edit.EditMassEventInfo
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.calendar.editold.factory.BaseEditEventScreenFactory
import com.quararo.calendar.editold.factory.EditEventKeys
import com.dorroro.calendar.R

/**
 * Builds mass-event elements; keys not matched below, such as Spacing, go to
 * BaseEditEventScreenFactory.
 */
class EditMassEventScreenFactory(
    private val eventInfo: EditMassEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            // Title is the only top-level field here whose own key is checked against
            // fieldsWithError.
            EditEventKeys.Title -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                inputValue = eventInfo.title,
                placeholderRes = R.string.shared_title,
                clickable = true,
                paddingBottom = R.dimen.spacing_h,
                withError = key in fieldsWithError
            )
            // No withError argument is passed, so listing Description in fieldsWithError has no
            // effect here.
            EditEventKeys.Description -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                inputValue = eventInfo.description,
                placeholderRes = R.string.shared_description
            )
            is EditEventKeys.Header -> CellElement.Headline(
                key = key,
                title = TextValue.TextRes(key.textRes),
                showDivider = false
            )
            // The two halves take their error flags from DateStart and TimeStart, not from
            // DateTimeStart, so validation must list those keys to mark either half. A null date
            // or time passes null instead of text, and dates are formatted as dd.MM.yyyy.
            EditEventKeys.DateTimeStart -> PairTextFieldsElement(
                key = key,
                firstTextField = TextFieldElement(
                    inputType = InputType.DATE,
                    inputValue = eventInfo.dateStart?.convertBySDF("dd.MM.yyyy"),
                    placeholderRes = R.string.lawyer_ticket_date,
                    leadingRes = TextFieldItem.IconRes(
                        R.drawable.ic_event,
                        ColorDesc.accentNormal
                    ),
                    clickable = true,
                    focusable = false,
                    withError = EditEventKeys.DateStart in fieldsWithError
                ),
                secondTextField = TextFieldElement(
                    inputType = InputType.TIME,
                    inputValue = eventInfo.timeStart?.toStringValue(),
                    placeholderRes = R.string.lawyer_ticket_time,
                    leadingRes = TextFieldItem.IconRes(
                        R.drawable.ic_query_builder,
                        ColorDesc.accentNormal
                    ),
                    clickable = true,
                    focusable = false,
                    withError = EditEventKeys.TimeStart in fieldsWithError
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME
            )
            // Same shape as the start pair, with errors checked against DateEnd and TimeEnd.
            EditEventKeys.DateTimeEnd -> PairTextFieldsElement(
                key = key,
                firstTextField = TextFieldElement(
                    inputType = InputType.DATE,
                    inputValue = eventInfo.dateEnd?.convertBySDF("dd.MM.yyyy"),
                    placeholderRes = R.string.lawyer_ticket_date,
                    leadingRes = TextFieldItem.IconRes(
                        R.drawable.ic_event,
                        ColorDesc.accentNormal
                    ),
                    clickable = true,
                    focusable = false,
                    withError = EditEventKeys.DateEnd in fieldsWithError
                ),
                secondTextField = TextFieldElement(
                    inputType = InputType.TIME,
                    inputValue = eventInfo.timeEnd?.toStringValue(),
                    placeholderRes = R.string.lawyer_ticket_time,
                    leadingRes = TextFieldItem.IconRes(
                        R.drawable.ic_query_builder,
                        ColorDesc.accentNormal
                    ),
                    clickable = true,
                    focusable = false,
                    withError = EditEventKeys.TimeEnd in fieldsWithError
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME
            )
            // Like Description, Location passes no withError; as the last element it adds bottom
            // padding.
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
