/*
 * Builds one screen element for each key of the mass-event edit screen from an EditMassEventInfo
 * and the list of keys flagged with errors. The screen's key list drives the calls to
 * createFromKey, one at a time. Each branch copies the current event values into a text field,
 * headline or date/time pair, and sets the error state by checking the key against
 * fieldsWithError. Neither list nor info is changed here. Keys without a branch here, such as
 * Spacing, go to the base factory.
 */
package com.quararo.calendar.edit.factory.massevent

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
import com.veltario.models.data.calendar.edit.EditMassEventInfo
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.calendar.edit.factory.BaseEditEventScreenFactory
import com.quararo.calendar.edit.factory.EditEventKeys
import com.dorroro.calendar.R

class EditMassEventScreenFactory(
    private val eventInfo: EditMassEventInfo,
    private val fieldsWithError: List<ScreenElementKey>,
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Matches most keys by equality but Header by type. Any key not matched, including Spacing, is
     * delegated to BaseEditEventScreenFactory.createFromKey with the same key.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {

            // Title is the only plain text field here that is required and can show an error. The
            // error appears when the Title key itself is in fieldsWithError.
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
            // Optional and never flagged with an error. Its padding comes from the element's
            // defaults.
            EditEventKeys.Description -> {
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = eventInfo.description,
                    hintRes = R.string.shared_description,
                )
            }
            is EditEventKeys.Header -> {
                // The headline text comes from the resource id carried by the matched Header
                // instance, so the two Header keys in the list produce the start and ending
                // headings.
                CellElement.Headline(
                    key = key,
                    firstText = TextValue.TextRes(key.textRes)
                )
            }
            // Both inner fields are built without a key, and their error flags check DateStart and
            // TimeStart rather than DateTimeStart, so validation must report those keys to mark
            // each half. A null dateStart or timeStart leaves that field's text null. The date is
            // shown as two-digit day and month and four-digit year, separated by dots. Both fields
            // are required but not editable as text.
            EditEventKeys.DateTimeStart -> {
                PairTextFieldsElement(
                    key = key,
                    firstTextFieldElement = TextFieldElement(
                        inputType = InputType.DATE,
                        text = eventInfo.dateStart?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.lawyer_ticket_date,
                        isError = fieldsWithError.contains(EditEventKeys.DateStart),
                        textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                        isRequired = true,
                        isEditable = false
                    ),
                    secondTextFieldElement = TextFieldElement(
                        inputType = InputType.TIME,
                        text = eventInfo.timeStart?.toStringValue(),
                        hintRes = R.string.lawyer_ticket_time,
                        isError = fieldsWithError.contains(EditEventKeys.TimeStart),
                        textFieldItem = TextFieldItem.IconRes(R.drawable.ic_query_builder, ColorDesc.accentNormal),
                        isRequired = true,
                        isEditable = false
                    ),
                    fieldTypes = FieldTypes.DATE_OR_TIME,
                )
            }
            // Same layout as the start pair, but it reads dateEnd and timeEnd and takes its error
            // flags from the DateEnd and TimeEnd keys.
            EditEventKeys.DateTimeEnd -> {
                PairTextFieldsElement(
                    key = key,
                    firstTextFieldElement = TextFieldElement(
                        inputType = InputType.DATE,
                        text = eventInfo.dateEnd?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.lawyer_ticket_date,
                        isError = fieldsWithError.contains(EditEventKeys.DateEnd),
                        textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                        isRequired = true,
                        isEditable = false
                    ),
                    secondTextFieldElement = TextFieldElement(
                        inputType = InputType.TIME,
                        text = eventInfo.timeEnd?.toStringValue(),
                        hintRes = R.string.lawyer_ticket_time,
                        isError = fieldsWithError.contains(EditEventKeys.TimeEnd),
                        textFieldItem = TextFieldItem.IconRes(R.drawable.ic_query_builder, ColorDesc.accentNormal),
                        isRequired = true,
                        isEditable = false
                    ),
                    fieldTypes = FieldTypes.DATE_OR_TIME,
                )
            }
            // Optional, with no error state. The top padding separates it from the Spacing key
            // listed before it.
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
