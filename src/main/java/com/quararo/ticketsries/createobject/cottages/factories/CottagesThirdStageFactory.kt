/*
 * Builds the ordered list of screen elements for the third cottage-creation stage from a
 * CottagesThirdStageUi snapshot. The ticket type decides which blocks appear. Renting out adds a
 * period-pay cell and three switchers before the text fields, and selling adds an evaluation
 * switcher after them. The description and two note fields are added for every ticket type. The
 * error keys given to the constructor drive the error state, and only the period-pay cell here
 * reads them.
 */
package com.quararo.ticketsries.createobject.cottages.factories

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
import com.quararo.ticketsries.createobject.cottages.CottageKeys.CountersPayKey
import com.quararo.ticketsries.createobject.cottages.CottageKeys.DescriptionKey
import com.quararo.ticketsries.createobject.cottages.CottageKeys.EvaluationSwitcherKey
import com.quararo.ticketsries.createobject.cottages.CottageKeys.OnShortTimeKey
import com.quararo.ticketsries.createobject.cottages.CottageKeys.PeriodPayKey
import com.quararo.ticketsries.createobject.cottages.CottageKeys.RealtorNote
import com.quararo.ticketsries.createobject.cottages.CottageKeys.SelfNote
import com.quararo.ticketsries.createobject.cottages.CottageKeys.UtilityBillKey
import com.quararo.ticketsries.createobject.cottages.ui.CottagesThirdStageUi

/**
 * A factory keeps the same error-key list for every create call, since the property is a private
 * val.
 */
internal class CottagesThirdStageFactory(
    private val fieldsWithErrors: List<ScreenElementKey>,
) {
    /**
     * Builds a new list on each call, and element order follows the add calls, so moving a block
     * reorders the screen. RENT_OUT gives 9 elements: spacing, subhead, three switchers, spacing
     * and three text fields. SELL gives 6: spacing, three text fields, spacing and the switcher.
     */
    fun create(item: CottagesThirdStageUi): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>(
            SpacingElement(),
        )
        // Any ticket type other than RENT_OUT skips this whole block.
        if (item.ticketType == TicketType.RENT_OUT) {
            // A null periodPay passes null to ValueSpace, while a value is wrapped as a one-item
            // list. isError is true only when PeriodPayKey is among the constructor's keys.
            list.add(
                CellElement.TinySubhead(
                    key = PeriodPayKey,
                    firstText = TextValue.TextRes(R.string.shared_period_pay),
                    secondText = TextValue.ValueSpace(
                        item.periodPay?.let { listOf(it) }
                    ),
                    isError = PeriodPayKey in fieldsWithErrors,
                )
            )
            list.add(
                SwitcherCellElement(
                    key = CountersPayKey,
                    title = R.string.objects_estate_characteristic_komunal_cost,
                    isChecked = item.hasCountersPay,
                )
            )
            list.add(
                SwitcherCellElement(
                    key = UtilityBillKey,
                    title = R.string.objects_estate_characteristic_komunal_counts,
                    isChecked = item.hasUtilityBill,
                )
            )
            list.add(
                SwitcherCellElement(
                    key = OnShortTimeKey,
                    title = R.string.objects_estate_characteristic_short_period,
                    isChecked = item.onShortTime,
                )
            )
            // Adds a gap between the rent block and the text fields. Without that block, the
            // leading spacing is the only one before them.
            list.add(
                SpacingElement(),
            )
        }
        // These three text fields are added for every ticket type, each multi-line with the same
        // counter restriction. None of them receives an error flag.
        list.add(
            TextFieldElement(
                key = DescriptionKey,
                hintRes = R.string.shared_description,
                text = item.description,
                inputType = InputType.TEXT_MULTI_LINE,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS),
            )
        )
        list.add(
            TextFieldElement(
                key = SelfNote,
                hintRes = R.string.shared_note_for_yourself,
                text = item.selfNote,
                inputType = InputType.TEXT_MULTI_LINE,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS),
            )
        )
        list.add(
            TextFieldElement(
                key = RealtorNote,
                hintRes = R.string.shared_note_for_realtor,
                text = item.realtorNote,
                inputType = InputType.TEXT_MULTI_LINE,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS),
            )
        )
        // Only SELL adds the evaluation switcher, placed last with its own preceding spacing.
        if (item.ticketType == TicketType.SELL) {
            list.add(SpacingElement())
            list.add(
                SwitcherCellElement(
                    key = EvaluationSwitcherKey,
                    title = R.string.shared_dummy_object_to_evaluate,
                    isChecked = item.isEvaluatedObject,
                )
            )
        }
        return list
    }
}
