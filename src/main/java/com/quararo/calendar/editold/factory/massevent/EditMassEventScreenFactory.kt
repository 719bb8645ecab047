/*
 * Builds the input elements for the mass event edit screen from one EditMassEventInfo and a list
 * of keys that failed validation. createFromKey maps each key to a text field, a headline or a
 * date-and-time pair. It fills the text from the event data and sets each error flag by checking
 * membership in fieldsWithError. Any key it does not match, such as Spacing, goes to
 * BaseEditEventScreenFactory, which receives the same two arguments.
 */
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
 * Both arguments are passed to the base class and also kept here as private properties, so this
 * subclass can read them in its own branches.
 */
class EditMassEventScreenFactory(
    private val eventInfo: EditMassEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Header is matched with "is" because it is a class carrying a text resource, while the other
     * keys are compared by equality. A Header becomes a headline that shows key.textRes.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            // Of the single fields here, only the title is flagged when its own key is in
            // fieldsWithError.
            EditEventKeys.Title -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.title,
                hintRes = R.string.shared_title,
                bottomContainerHeight = R.dimen.spacing_h,
                isError = key in fieldsWithError
            )
            // No isError or bottom container height is passed, so both keep the element's
            // defaults.
            EditEventKeys.Description -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.description,
                hintRes = R.string.shared_description
            )
            is EditEventKeys.Header -> CellElement.Headline(
                key = key,
                firstText = TextValue.TextRes(key.textRes)
            )
            // The two inner fields get no key of their own. Their error flags come from the
            // separate DateStart and TimeStart keys, not from DateTimeStart, so validation must
            // report those keys to mark them. A null date or time gives null text through the safe
            // call, and neither field can be edited by typing.
            EditEventKeys.DateTimeStart -> PairTextFieldsElement(
                key = key,
                firstTextFieldElement = TextFieldElement(
                    inputType = InputType.DATE,
                    text = eventInfo.dateStart?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.lawyer_ticket_date,
                    textFieldItem = TextFieldItem.IconRes(
                        R.drawable.ic_event,
                        ColorDesc.accentNormal
                    ),
                    isEditable = false,
                    isError = EditEventKeys.DateStart in fieldsWithError
                ),
                secondTextFieldElement = TextFieldElement(
                    inputType = InputType.TIME,
                    text = eventInfo.timeStart?.toStringValue(),
                    hintRes = R.string.lawyer_ticket_time,
                    textFieldItem = TextFieldItem.IconRes(
                        R.drawable.ic_query_builder,
                        ColorDesc.accentNormal
                    ),
                    isEditable = false,
                    isError = EditEventKeys.TimeStart in fieldsWithError
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME
            )
            // Same shape as the start pair, but it reads dateEnd and timeEnd and checks DateEnd
            // and TimeEnd for errors.
            EditEventKeys.DateTimeEnd -> PairTextFieldsElement(
                key = key,
                firstTextFieldElement = TextFieldElement(
                    inputType = InputType.DATE,
                    text = eventInfo.dateEnd?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.lawyer_ticket_date,
                    textFieldItem = TextFieldItem.IconRes(
                        R.drawable.ic_event,
                        ColorDesc.accentNormal
                    ),
                    isEditable = false,
                    isError = EditEventKeys.DateEnd in fieldsWithError
                ),
                secondTextFieldElement = TextFieldElement(
                    inputType = InputType.TIME,
                    text = eventInfo.timeEnd?.toStringValue(),
                    hintRes = R.string.lawyer_ticket_time,
                    textFieldItem = TextFieldItem.IconRes(
                        R.drawable.ic_query_builder,
                        ColorDesc.accentNormal
                    ),
                    isEditable = false,
                    isError = EditEventKeys.TimeEnd in fieldsWithError
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME
            )
            // Location passes no error flag. Any key not listed above, including Spacing, is built
            // by the base factory.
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
