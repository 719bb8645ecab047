/*
 * Builds the ordered list of screen elements for the third stage of a commercial object form from
 * a CommercialThirdStageUi snapshot. The ticket type decides which blocks appear. Rent-out tickets
 * get a period-pay cell and three switchers before the text fields, and sell tickets get an
 * evaluation switcher after them. The three multi-line text fields appear for every ticket type.
 * Error marking comes from the key list passed to the constructor.
 */
package com.quararo.ticketsries.createobject.commercial.factories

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
import com.quararo.ticketsries.createobject.commercial.CommercialKeys
import com.quararo.ticketsries.createobject.commercial.ui.CommercialThirdStageUi

/**
 * fieldsWithErrors is read only for the period-pay cell, so any other key in it has no effect on
 * this list.
 */
class CommercialThirdStageFactory(
    private val fieldsWithErrors: List<ScreenElementKey>,
) {

    /**
     * Each call builds a new list from the given item and the constructor's keys. A RENT_OUT item
     * yields nine elements: spacing, period cell, three switchers, spacing and three text fields.
     * A SELL item yields six, and any other type yields four.
     */
    fun create(
        item: CommercialThirdStageUi,
    ): List<ScreenElement> {

        // The leading spacing is added for every ticket type.
        val result = mutableListOf<ScreenElement>(
            SpacingElement()
        )

        if (item.ticketType == TicketType.RENT_OUT) {

            // A null periodPay passes null to ValueSpace rather than an empty list; otherwise the
            // value is wrapped as a one-item list.
            result.add(
                CellElement.TinySubhead(
                    key = CommercialKeys.PeriodPayKey,
                    firstText = TextValue.TextRes(R.string.shared_period_pay),
                    isError = fieldsWithErrors.contains(CommercialKeys.PeriodPayKey),
                    secondText = TextValue.ValueSpace(item.periodPay?.let { listOf(it) }),
                )
            )

            result.add(
                SwitcherCellElement(
                    key = CommercialKeys.CountersPayKey,
                    isChecked = item.hasCountersPay,
                    title = R.string.objects_estate_characteristic_komunal_cost,
                )
            )

            result.add(
                SwitcherCellElement(
                    key = CommercialKeys.UtilityBillKey,
                    isChecked = item.hasUtilityBill,
                    title = R.string.objects_estate_characteristic_komunal_counts,
                )
            )

            result.add(
                SwitcherCellElement(
                    key = CommercialKeys.OnShortTimeKey,
                    isChecked = item.onShortTime,
                    title = R.string.objects_estate_characteristic_short_period,
                )
            )

            result.add(
                SpacingElement()
            )
        }

        // The description, self-note and realtor-note fields share the multi-line input type and
        // the SPACINGS counter restriction, and none of them is ever error-flagged.
        result.add(

            TextFieldElement(
                key = CommercialKeys.DescriptionKey,
                text = item.description,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_description,
                counterRestrictions = listOf(
                    CounterRestrictions.SPACINGS,
                )
            )
        )

        result.add(

            TextFieldElement(
                key = CommercialKeys.SelfNote,
                text = item.selfNote,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_note_for_yourself,
                counterRestrictions = listOf(
                    CounterRestrictions.SPACINGS,
                ),
            )
        )

        result.add(

            TextFieldElement(
                key = CommercialKeys.RealtorNote,
                text = item.realtorNote,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_note_for_realtor,
                counterRestrictions = listOf(
                    CounterRestrictions.SPACINGS,
                ),
            )
        )

        // This is checked separately from the RENT_OUT branch, so a ticket type that is neither
        // adds nothing at either point.
        if (item.ticketType == TicketType.SELL) {

            result.add(
                SpacingElement()
            )

            result.add(
                SwitcherCellElement(
                    key = CommercialKeys.EvaluationSwitcherKey,
                    isChecked = item.isEvaluatedObject,
                    title = R.string.shared_dummy_object_to_evaluate,
                )
            )
        }

        return result
    }
}
