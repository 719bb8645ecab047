/*
 * Builds a screen element for each key from FinishShowByObjectKeys. Each element takes its current
 * values from the shared FinishShowByObjectState, so a rebuilt element shows the switch, chosen
 * reasons, selected result, comment and date/time as they stand. fieldsWithErrors lists keys to
 * draw in error state, and only the date-time pair reads it. Keys with no earlier branch, such as
 * Spacing, fall through to a default SpacingElement.
 */
package com.mirarel.features.shows.finish.`object`.adapter

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.FieldTypes
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.uikit.text.field.TextFieldItem
import com.mirarel.R
import com.mirarel.features.shows.finish.`object`.FinishShowByObjectState

class FinishShowByObjectScreenFactory(
    private val resourceManager: ResourceManager,
    private val finishShowState: FinishShowByObjectState,
    private val fieldsWithErrors: List<ScreenElementKey>
) : ScreenElementFactory {
    /**
     * The when needs its else branch because key can be any ScreenElementKey. DateTime and
     * WhiteSpacing match by equality and the rest by type. Option elements are keyed by the
     * result's string value and are checked when it equals state.resultShows. The Comment hint and
     * helper switch to the review texts only when isDone and isShowFromBuyer are both true; for
     * example, a done show not from a buyer gets the plain comment hint and no helper.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement = when (key) {
        is FinishShowByObjectKeys.Header -> SingleLineElement(
            textRes = key.headerShows.textRes,
            textStyleRes = R.style.Headline,
            isRequired = key.headerShows.isRequired
        )
        is FinishShowByObjectKeys.ReadyForDeposit -> {
            // The rental-department flag changes only the switch title. The checked state comes
            // from state.isReady in both cases.
            val mainTextRes = if (key.isFromRentalDepartment) R.string.shows_ready_to_lease
            else R.string.ticket_stage_ready_for_deposit

            SwitcherCellElement(
                key = key,
                title = mainTextRes,
                isChecked = finishShowState.isReady
            )
        }
        is FinishShowByObjectKeys.Reason -> {
            // A reason is checked when its id is in selectedReasons. For example, if
            // selectedReasons holds 3, only the Reason with id 3 shows as checked, whatever its
            // text.
            CheckCellElement(
                id = key.id,
                firstText = key.text,
                isChecked = finishShowState.selectedReasons.contains(key.id)
            )
        }
        is FinishShowByObjectKeys.Option -> RadioCellElement(
            id = 0L,
            key = StringScreenElementKey(key.resultShows.value),
            firstText = resourceManager.getString(key.resultShows.textRes),
            iconRes = key.resultShows.iconRes,
            iconTintRes = key.resultShows.iconTintRes,
            isChecked = finishShowState.resultShows == key.resultShows
        )
        is FinishShowByObjectKeys.Comment -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = finishShowState.comment,
            hintRes = if (key.isDone && key.isShowFromBuyer) R.string.shows_your_review_about_property
            else R.string.shows_comment_by,
            helperRes = if (key.isDone && key.isShowFromBuyer) R.string.shows_visible_other_realtors_after_moderation
            else null,
            maxLength = 255
        )
        // Both fields are read-only and share one error flag, so a single DateTime entry in
        // fieldsWithErrors marks both. The date is formatted as day.month.year through
        // convertBySDF, and the time comes from toStringValue.
        FinishShowByObjectKeys.DateTime -> PairTextFieldsElement(
            key = key,
            firstTextFieldElement = TextFieldElement(
                inputType = InputType.DATE,
                text = finishShowState.selectedDate.convertBySDF("dd.MM.yyyy"),
                hintRes = R.string.lawyer_ticket_date,
                isEditable = false,
                textFieldItem = TextFieldItem.IconRes(R.drawable.ic_event, ColorDesc.accentNormal),
                isError = key in fieldsWithErrors
            ),
            secondTextFieldElement = TextFieldElement(
                inputType = InputType.TIME,
                text = finishShowState.selectedTime.toStringValue(),
                hintRes = R.string.lawyer_ticket_time,
                isEditable = false,
                textFieldItem = TextFieldItem.IconRes(R.drawable.ic_query_builder, ColorDesc.accentNormal),
                isError = key in fieldsWithErrors
            ),
            fieldTypes = FieldTypes.DATE_OR_TIME
        )
        is FinishShowByObjectKeys.AnotherReason -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            text = finishShowState.anotherReason,
            hintRes = R.string.estate_feedback_choose_reason,
            topPadding = R.dimen.spacing_h,
            maxLength = 255
        )
        // WhiteSpacing sets a fixed height and a container background. Any other key, including
        // Spacing, gets SpacingElement with its default arguments.
        FinishShowByObjectKeys.WhiteSpacing -> SpacingElement(
            dimenRes = R.dimen.spacing_h,
            backgroundColorRes = ColorDesc.bgContainer
        )
        else -> SpacingElement()
    }
}
