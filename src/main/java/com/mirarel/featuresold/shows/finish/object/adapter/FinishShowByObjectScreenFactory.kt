/*
 * Maps each screen key to a row element. It reads the shared FinishShowByObjectState to decide
 * which radio option, reason checkboxes and switch are on and what comment text appears. The
 * finish and cancel screen factories each build one of these with their state and then hand it
 * their key lists.
 */
package com.mirarel.featuresold.shows.finish.`object`.adapter

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.mirarel.R
import com.mirarel.featuresold.shows.finish.`object`.FinishShowByObjectState

/**
 * Keeps the state and reads its current values on each createFromKey call instead of copying them
 * at construction, so rows rebuilt after the state changes show the new selection, ticks and
 * comment.
 */
class FinishShowByObjectScreenFactory(
    private val resourceManager: ResourceManager,
    private val finishShowState: FinishShowByObjectState
) : ScreenElementFactory {

    /**
     * Objects match by identity and data classes by value. Spacing has no branch of its own, so it
     * falls to the last branch, a SpacingElement with default arguments. Every Option row gets id
     * 0 and is told apart by a string key made from its ResultShows value. It is checked only when
     * it equals the state's resultShows, so at most one option shows as checked. A Reason is
     * ticked when its id is in selectedReasons.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement = when (key) {
        // Unlike plain Spacing, this spacer uses the spacing_h dimension and the bgContainer
        // background.
        FinishShowByObjectKeys.WhiteSpacing -> SpacingElement(
            dimenRes = R.dimen.spacing_h,
            backgroundColorRes = ColorDesc.bgContainer
        )
        is FinishShowByObjectKeys.Header -> SingleLineElement(
            textRes = key.headerShows.textRes,
            isRequired = key.headerShows.isRequired,
            textStyleRes = R.style.Headline
        )
        is FinishShowByObjectKeys.Option -> RadioCellElement(
            id = 0L,
            key = StringScreenElementKey(key.resultShows.value),
            firstText = resourceManager.getString(key.resultShows.textRes),
            iconRes = key.resultShows.iconRes,
            iconTintRes = key.resultShows.iconTintRes,
            isChecked = finishShowState.resultShows == key.resultShows
        )
        is FinishShowByObjectKeys.Reason -> CheckCellElement(
            id = key.id,
            firstText = key.text,
            isChecked = finishShowState.selectedReasons.contains(key.id)
        )
        is FinishShowByObjectKeys.ReadyForDeposit -> SwitcherCellElement(
            key = key,
            title = if (key.isFromRentalDepartment) {
                // Shows from the rental department get the ready-to-lease title and all others get
                // ready for deposit. Either way, the switch position comes from hasDeposit.
                R.string.shows_ready_to_lease
            } else {
                R.string.ticket_stage_ready_for_deposit
            },
            isChecked = finishShowState.hasDeposit
        )
        // Input is capped at 255 characters (this element has no line limit). Text comes from the state, so a rebuild
        // keeps what was typed.
        FinishShowByObjectKeys.Comment -> TextFieldElement(
            key = key,
            inputType = InputType.TEXT,
            hintRes = R.string.shows_comment_by,
            text = finishShowState.comment,
            maxLength = 255
        )
        else -> SpacingElement()
    }
}
