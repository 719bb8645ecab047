/*
 * Builds the ordered list of screen elements for the third stage of a garage form from one
 * GarageThirdStageUi snapshot. The ticket type decides the layout. RENT_OUT puts a period-pay cell
 * and three switchers before the text fields, SELL puts an evaluation switcher after them, and any
 * other type gets only the opening spacing and the three text fields. The keys given at
 * construction mark fields in error, but only the period-pay cell checks them here.
 */
package com.quararo.ticketsries.createobject.garages.factories

import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.CounterRestrictions
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.garages.GarageKeys
import com.quararo.ticketsries.createobject.garages.ui.GarageThirdStageUi

/**
 * The error keys are fixed for this instance, so every create call checks against the same list.
 */
internal class GarageThirdStageFactory(
    private val fieldsWithErrors: List<ScreenElementKey>,
) {

    /**
     * The order of the add calls is the order of the elements on screen. For example, RENT_OUT
     * gives nine elements (spacing, subhead, three switchers, spacing, three fields), SELL gives
     * six, and other types give four.
     */
    fun create(item: GarageThirdStageUi): List<ScreenElement> = buildList {
        add(SpacingElement())

        if (item.ticketType == TicketType.RENT_OUT) {
            add(
                CellElement.TinySubhead(
                    key = GarageKeys.PeriodPayKey,
                    firstText = TextValue.TextRes(R.string.shared_period_pay),
                    isError = GarageKeys.PeriodPayKey in fieldsWithErrors,
                    secondText = TextValue.ValueSpace(
                        when (item.periodPay) {
                            // A missing period pay is passed on as null rather than as an empty
                            // list; a present value is wrapped in a one-element list.
                            null -> null
                            else -> listOf(item.periodPay)
                        }
                    )
                )
            )

            // Each switcher's checked state comes straight from the matching boolean in the
            // snapshot.
            add(
                SwitcherCellElement(
                    key = GarageKeys.CountersPayKey,
                    title = R.string.objects_estate_characteristic_komunal_cost,
                    isChecked = item.hasCountersPay
                )
            )

            add(
                SwitcherCellElement(
                    key = GarageKeys.UtilityBillKey,
                    title = R.string.objects_estate_characteristic_komunal_counts,
                    isChecked = item.hasUtilityBill
                )
            )

            add(
                SwitcherCellElement(
                    key = GarageKeys.OnShortTimeKey,
                    title = R.string.objects_estate_characteristic_short_period,
                    isChecked = item.onShortTime
                )
            )

            // This spacing is added only in the rent branch, so it separates the rent block from
            // the text fields.
            add(SpacingElement())
        }

        // The three text fields appear for every ticket type and share the TEXT input type and the
        // SPACINGS counter restriction.
        add(
            TextFieldElement(
                key = GarageKeys.DescriptionKey,
                inputType = InputType.TEXT,
                text = item.description,
                hintRes = R.string.shared_description,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        add(
            TextFieldElement(
                key = GarageKeys.SelfNote,
                inputType = InputType.TEXT,
                text = item.selfNote,
                hintRes = R.string.shared_note_for_yourself,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        add(
            TextFieldElement(
                key = GarageKeys.RealtorNote,
                inputType = InputType.TEXT,
                text = item.realtorNote,
                hintRes = R.string.shared_note_for_realtor,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        // The evaluation switcher is offered only for SELL tickets and comes after its own
        // spacing.
        if (item.ticketType == TicketType.SELL) {
            add(SpacingElement())

            add(
                SwitcherCellElement(
                    key = GarageKeys.EvaluationSwitcherKey,
                    title = R.string.shared_dummy_object_to_evaluate,
                    isChecked = item.isEvaluatedObject
                )
            )
        }
    }
}
