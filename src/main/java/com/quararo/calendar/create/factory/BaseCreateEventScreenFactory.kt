/*
 * Maps create-event screen keys to UI elements filled from one CreateEventInfo. createFromKey
 * picks an element by key, copies the matching event field into it, and marks it as an error when
 * its key is in fieldsWithError. Date and time fields are shown read-only with an icon, and keys
 * without a branch become spacing.
 */
package com.quararo.calendar.create.factory

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.uikit.text.field.TextFieldItem
import com.dorroro.calendar.R

abstract class BaseCreateEventScreenFactory
/**
 * Both are read on every createFromKey call; the error list is only checked with contains, never
 * changed here.
 */
constructor(private val eventInfo: CreateEventInfo,
            private val fieldsWithError: List<ScreenElementKey>) : ScreenElementFactory {

    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            // Title is the only free-text field that can be flagged as an error.
            CreateEventKeys.Title -> {
                TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT_MULTI_LINE,
                        text = eventInfo.title,
                        hintRes = R.string.shared_title,
                        bottomContainerHeight = R.dimen.spacing_h,
                        isError = fieldsWithError.contains(key)
                )
            }
            // Description never receives the error flag, whatever fieldsWithError holds.
            CreateEventKeys.Description -> {
                TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT_MULTI_LINE,
                        text = eventInfo.description,
                        hintRes = R.string.shared_description
                )
            }
            // Shown as day.month.year with two-digit day and month and a four-digit year; a null
            // date leaves the text null. It is not editable by typing, so the value has to be set
            // elsewhere.
            CreateEventKeys.Date -> {
                TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT,
                        text = eventInfo.date?.convertBySDF("dd.MM.yyyy"),
                        hintRes = R.string.lawyer_ticket_date,
                        bottomContainerHeight = R.dimen.spacing_h,
                        isError = fieldsWithError.contains(key),
                        isEditable = false,
                        textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal)
                )
            }
            // One Time row holds two fields keyed TimeStart and TimeEnd; each checks its own key
            // for errors, so flagging Time itself marks neither half. A null time leaves that
            // half's text null.
            CreateEventKeys.Time -> {
                PairTextFieldsElement(
                        key = key,
                        firstTextFieldElement = TextFieldElement(
                                key = CreateEventKeys.TimeStart,
                                inputType = InputType.TIME,
                                text = eventInfo.timeStart?.toStringValue(),
                                hintRes = R.string.shared_start,
                                isError = fieldsWithError.contains(CreateEventKeys.TimeStart),
                                isEditable = false,
                                textFieldItem = TextFieldItem.IconRes(R.drawable.ic_query_builder, ColorDesc.accentNormal)
                        ),
                        secondTextFieldElement = TextFieldElement(
                                key = CreateEventKeys.TimeEnd,
                                inputType = InputType.TIME,
                                text = eventInfo.timeEnd?.toStringValue(),
                                hintRes = R.string.shared_ending,
                                isError = fieldsWithError.contains(CreateEventKeys.TimeEnd),
                                isEditable = false,
                                textFieldItem = TextFieldItem.IconRes(R.drawable.ic_query_builder, ColorDesc.accentNormal)
                        ),
                        fieldTypes = FieldTypes.DATE_OR_TIME
                )
            }
            else -> {
                // Keys with no branch here, such as Location, Spacing and Ticket, become a spacing
                // element instead of failing.
                SpacingElement()
            }
        }
    }
}
