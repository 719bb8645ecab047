/*
 * Builds the ordered list of screen elements for the third stage of a commercial object form from
 * a CommercialThirdStageUi snapshot. Every list starts with two spacers and three multi-line text
 * fields for the description, the note for yourself and the note for the realtor. When
 * tenantAction is SALE, a trade-in switcher and an evaluation switcher follow, and each one shows
 * its dependent rows only while its flag is true. The error keys passed to the constructor are
 * checked only for the ticket-number cell.
 */
package com.quararo.ticketsries.createobjectold.commercial.factories

import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextFieldDateElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.CounterRestrictions
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialThirdStageUi

/**
 * fieldsWithError is fixed for the lifetime of the factory, so every create call marks errors
 * against the same key list.
 */
class CommercialThirdStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    /**
     * Returns a new list on each call, and rows appear on screen in the order they are added. For
     * example, SALE with tradeIn true and isChecked false gives 10 elements: 2 spacers, 3 fields,
     * a keyed spacer, a switcher, the ticket cell, a spacer and a switcher. Any non-SALE action
     * gives 5 elements.
     */
    fun create(item: CommercialThirdStageUi): List<ScreenElement> = mutableListOf<ScreenElement>().apply {

        add(SpacingElement())

        // This second spacer uses the spacing_h dimension and the container background, unlike the
        // default spacer above it.
        add(
            SpacingElement(
                dimenRes = R.dimen.spacing_h,
                backgroundColorRes = ColorDesc.bgContainer
            )
        )

        // The three text fields share the same input type and counter restrictions and differ only
        // in key, text and hint.
        add(
            TextFieldElement(
                key = CommercialKeys.DescriptionKey,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.description,
                hintRes = R.string.shared_description,
                counterRestrictions = listOf(
                    CounterRestrictions.SPACINGS
                ),
            )
        )

        add(
            TextFieldElement(
                key = CommercialKeys.SelfNote,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.selfNote,
                hintRes = R.string.shared_note_for_yourself,
                counterRestrictions = listOf(
                    CounterRestrictions.SPACINGS
                ),
            )
        )

        add(
            TextFieldElement(
                key = CommercialKeys.RealtorNote,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.realtorNote,
                hintRes = R.string.shared_note_for_realtor,
                counterRestrictions = listOf(
                    CounterRestrictions.SPACINGS
                ),
            )
        )

        // For any action other than SALE, the list ends here, even if tradeIn or isChecked is true
        // in the item.
        if (item.tenantAction == TenantAction.SALE) {
            // This is the only spacer with a key, TradeInSpaceKey, so it can be told apart from
            // the unkeyed spacers.
            add(SpacingElement(key = CommercialKeys.TradeInSpaceKey))
            add(
                SwitcherCellElement(
                    key = CommercialKeys.TradeInKey,
                    isChecked = item.tradeIn,
                    title = R.string.shared_counter_ticket,
                )
            )

            // The ticket cell is clickable and shows counterTicket on one line; it is drawn as an
            // error only when TicketNumberKey is in fieldsWithError.
            if (item.tradeIn) {
                add(
                    CellElement.TinySubhead(
                        key = CommercialKeys.TicketNumberKey,
                        firstText = TextValue.TextRes(R.string.lawyer_ticket_number),
                        isClickable = true,
                        secondText = TextValue.Text(item.counterTicket),
                        isError = fieldsWithError.contains(CommercialKeys.TicketNumberKey),
                        textSecondMaxLines = 1,
                    )
                )
            }

            add(SpacingElement())
            add(
                SwitcherCellElement(
                    key = CommercialKeys.EvaluationSwitcherKey,
                    isChecked = item.isChecked,
                    title = R.string.create_object_evaluated,
                )
            )

            // The evaluation switcher reads item.isChecked, and when that is true, a label row and
            // a date field prefilled with evaluationDate are added.
            if (item.isChecked) {
                add(
                    SingleLineElement(
                        textRes = R.string.create_object_remove_date,
                    )
                )
                add(
                    TextFieldDateElement(
                        key = CommercialKeys.EvaluationDateKey,
                        text = item.evaluationDate
                    )
                )
            }
        }
    }
}
