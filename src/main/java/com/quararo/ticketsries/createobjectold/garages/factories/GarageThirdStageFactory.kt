/*
 * Builds the rows for the third step of the garage form. There are three optional multi-line text
 * fields, then an evaluation switch, and a title and date field that are added only when
 * item.isChecked is true. No row here sets isRequired or isError, so this step shows no validation
 * state.
 */
package com.quararo.ticketsries.createobjectold.garages.factories

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextFieldDateElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.text.field.CounterRestrictions
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageThirdStageUi

/**
 * The factory holds no state, so the same instance can build lists for any number of items.
 */
internal class GarageThirdStageFactory {
    fun create(item: GarageThirdStageUi): List<ScreenElement> = mutableListOf<ScreenElement>(SpacingElement()).apply {
        add(SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer))

        val descriptionKey = GarageKeys.DescriptionKey
        // The description and both note fields use the same multi-line input type and the same
        // single-entry counterRestrictions list. They differ only in key, text and hint.
        add(
            TextFieldElement(
                key = descriptionKey,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.description,
                hintRes = R.string.shared_description,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS),
            ),
        )
        add(
            TextFieldElement(
                key = GarageKeys.SelfNote,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.selfNote,
                hintRes = R.string.shared_note_for_yourself,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS),
            ),
        )
        add(
            TextFieldElement(
                key = GarageKeys.RealtorNote,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.realtorNote,
                hintRes = R.string.shared_note_for_realtor,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS),
            ),
        )
        add(SpacingElement())

        val evaluationSwitcherKey = GarageKeys.EvaluationSwitcherKey
        // The switch shows item.isChecked, and the same flag controls whether the date rows below
        // are added.
        add(
            SwitcherCellElement(
                key = evaluationSwitcherKey,
                title = R.string.create_object_evaluated,
                isChecked = item.isChecked,
            ),
        )

        // When isChecked is false, the list ends at the switch and item.evaluationDate is not
        // shown, even if it still holds a value.
        if (item.isChecked) {
            // The title row has no key and just labels the date field that follows it.
            val removeDateTitle = SingleLineElement(textRes = R.string.create_object_remove_date)
            add(removeDateTitle)
            val date = TextFieldDateElement(
                key = GarageKeys.EvaluationDateKey,
                text = item.evaluationDate,
            )
            add(date)
        }
    }
}
