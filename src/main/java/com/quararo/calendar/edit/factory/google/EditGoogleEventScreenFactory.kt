/*
 * Builds the screen elements for editing a Google calendar event from keys laid out by
 * EditGoogleEventFactory. Text fields, headlines and paired date/time rows are filled from
 * EditGoogleEventInfo. The error state comes from fieldsWithError, and for each date/time pair it
 * is checked per sub-field, not per row. Guest rows are found again in eventInfo.guests by email
 * and drawn as a person cell or a plain headline. Keys with no branch here go to
 * BaseEditEventScreenFactory.
 */
package com.quararo.calendar.edit.factory.google

import android.content.Context
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.calendar.edit.EditGoogleEventInfo
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.calendar.edit.factory.BaseEditEventScreenFactory
import com.quararo.calendar.edit.factory.EditEventKeys
import com.dorroro.calendar.R

/**
 * Within this class, context is read only to resolve the plural guest-count string for
 * GuestsHeader.
 */
class EditGoogleEventScreenFactory(
    private val context: Context,
    private val eventInfo: EditGoogleEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseEditEventScreenFactory(
    eventInfo,
    fieldsWithError
) {

    /**
     * Each call builds a new element from the current eventInfo and fieldsWithError. Changed data
     * needs a new factory instance to show up.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            // Title is required and goes red when Title is in fieldsWithError. Description below
            // has no error state.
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

            is EditEventKeys.Header -> CellElement.Headline(
                key = key,
                firstText = TextValue.TextRes(key.textRes),
                isClickable = false
            )

            // The row key is DateTimeStart, but each half checks its own error key. With
            // fieldsWithError = [TimeStart], only the time half is flagged and the date half is
            // not. Both halves are read-only and required. Each shows null text when its value in
            // eventInfo is null.
            EditEventKeys.DateTimeStart -> PairTextFieldsElement(
                key = key,
                firstTextFieldElement = TextFieldElement(
                    inputType = InputType.DATE,
                    text = eventInfo.dateStart?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.lawyer_ticket_date,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                    isRequired = true,
                    isEditable = false,
                    isError = fieldsWithError.contains(EditEventKeys.DateStart)
                ),
                secondTextFieldElement = TextFieldElement(
                    inputType = InputType.TIME,
                    text = eventInfo.timeStart?.toStringValue(),
                    hintRes = R.string.lawyer_ticket_time,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_query_builder, ColorDesc.accentNormal),
                    isRequired = true,
                    isEditable = false,
                    isError = fieldsWithError.contains(EditEventKeys.TimeStart)
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME
            )

            // This is the same layout as the start row, but it reads dateEnd and timeEnd and
            // checks DateEnd and TimeEnd for errors.
            EditEventKeys.DateTimeEnd -> PairTextFieldsElement(
                key = key,
                firstTextFieldElement = TextFieldElement(
                    inputType = InputType.DATE,
                    text = eventInfo.dateEnd?.convertBySDF("dd.MM.yyyy"),
                    hintRes = R.string.lawyer_ticket_date,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                    isRequired = true,
                    isEditable = false,
                    isError = fieldsWithError.contains(EditEventKeys.DateEnd)
                ),
                secondTextFieldElement = TextFieldElement(
                    inputType = InputType.TIME,
                    text = eventInfo.timeEnd?.toStringValue(),
                    hintRes = R.string.lawyer_ticket_time,
                    textFieldItem = TextFieldItem.IconRes(R.drawable.ic_query_builder, ColorDesc.accentNormal),
                    isRequired = true,
                    isEditable = false,
                    isError = fieldsWithError.contains(EditEventKeys.TimeEnd)
                ),
                fieldTypes = FieldTypes.DATE_OR_TIME
            )

            // Location is optional and has no error state.
            EditEventKeys.Location -> TextFieldElement(
                key = key,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.location,
                hintRes = R.string.shared_meeting_location,
                bottomContainerHeight = R.dimen.spacing_h
            )

            // The guest count is used twice: once to pick the plural form and once as the format
            // argument. With three guests, the form for 3 is chosen and filled with 3. The header
            // is built once, so it does not follow later changes to the list.
            EditEventKeys.GuestsHeader -> CellElement.Headline(
                key = key,
                firstText = TextValue.Text(context.resources.getQuantityString(R.plurals.calendar_x_guests, eventInfo.guests.size, eventInfo.guests.size)),
                isClickable = false
            )

            is EditEventKeys.GuestKey -> {
                // first throws NoSuchElementException if no guest has this email, so the key must
                // come from the current eventInfo.guests. If several guests share an email, every
                // one of their rows shows the first match.
                eventInfo.guests.first { it.email == key.mail }.let {
                    val id = it.id
                    // Guests without an id are shown as a plain headline with an avatar
                    if (id != null) {
                        // A guest with an id gets a person cell with a close item on the right. A
                        // missing fio becomes empty text, and the email is shown as the position.
                        PeopleCellElement(
                            key = key,
                            id = id.toLong(),
                            text = it.fio ?: "",
                            position = it.email,
                            avatarUrl = it.photoUrl,
                            rightItemSecondType = RightItemType.CLOSE,
                            cardType = CardType.SPECIALIST_CALENDAR_CARD
                        )
                    } else {
                        // The email is the main text, and the avatar is built from photoUrl and
                        // fio. The row is not clickable, and no close item is set.
                        CellElement.Headline(
                            key = key,
                            firstText = TextValue.Text(it.email),
                            leftItem = ItemType.Avatar(
                                AvatarParams.x40(
                                    url = it.photoUrl,
                                    fio = it.fio
                                )
                            ),
                            isClickable = false
                        )
                    }
                }
            }

            is EditEventKeys.AddGuest -> CellElement.Headline(
                firstText = TextValue.TextRes(R.string.shared_add),
                firstTextColor = ColorDesc.accentNormal,
                leftItem = ItemType.Icon(R.drawable.ic_add, ColorDesc.accentNormal),
                rightFirstItem = ItemType.None
            )

            else -> super.createFromKey(key)
        }
}
