/*
 * Builds the third cottage form step. Every listing gets a description and two note fields. Sale
 * listings also get a trade-in switch with a ticket number cell and an evaluation switch with a
 * date field. The two switches drive nested branches through item.tradeIn and item.isChecked, so
 * toggling either needs the list built again to show or hide its dependent elements. The
 * constructor's fieldsWithError list is consulted only for the ticket number cell.
 */
package com.quararo.ticketsries.createobjectold.cottages.factories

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
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.DescriptionKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.EvaluationDateKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.EvaluationSwitcherKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.RealtorNote
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.SelfNote
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.TicketNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.TradeInKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.TradeInSpaceKey
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesThirdStageUi

class CottagesThirdStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    fun create(item: CottagesThirdStageUi): List<ScreenElement> {
        return buildList {
            add(SpacingElement())

            // This spacing_h strip carries the bgContainer colour, like the strip the second step
            // places before its price field.
            add(
                SpacingElement(
                    dimenRes = R.dimen.spacing_h,
                    backgroundColorRes = ColorDesc.bgContainer,
                )
            )
            // Description and both notes pass neither isError nor isRequired, so fieldsWithError
            // cannot flag them. Each uses the SPACINGS counter restriction.
            add(
                TextFieldElement(
                    key = DescriptionKey,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = item.description,
                    hintRes = R.string.shared_description,
                    counterRestrictions = listOf(CounterRestrictions.SPACINGS),
                )
            )
            add(
                TextFieldElement(
                    key = SelfNote,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = item.selfNote,
                    hintRes = R.string.shared_note_for_yourself,
                    counterRestrictions = listOf(CounterRestrictions.SPACINGS),
                )
            )
            add(
                TextFieldElement(
                    key = RealtorNote,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = item.realtorNote,
                    hintRes = R.string.shared_note_for_realtor,
                    counterRestrictions = listOf(CounterRestrictions.SPACINGS),
                )
            )

            // Only SALE shows the trade-in and evaluation sections. Rent or any other action ends
            // the list after the realtor note, with five elements in all and no trailing spacing.
            if (item.tenantAction == TenantAction.SALE) {
                // This spacing has its own key, TradeInSpaceKey, unlike the other spacings, which
                // are built without a key.
                add(SpacingElement(key = TradeInSpaceKey))
                add(
                    SwitcherCellElement(
                        key = TradeInKey,
                        title = R.string.shared_counter_ticket,
                        isChecked = item.tradeIn,
                    )
                )
                // The ticket number cell appears only while trade-in is on. Its required marker
                // depends on whether counterTicket already holds a value rather than on a fixed
                // flag. Its value is limited to one line.
                if (item.tradeIn) {
                    add(
                        CellElement.TinySubhead(
                            key = TicketNumberKey,
                            firstText = TextValue.TextRes(R.string.lawyer_ticket_number),
                            isError = TicketNumberKey in fieldsWithError,
                            firstTextWithRequired = item.counterTicket.isNotNullOrEmpty(),
                            textSecondMaxLines = 1,
                            secondText = TextValue.Text(item.counterTicket),
                        )
                    )
                }

                // The evaluation switch is added for every sale, whether or not trade-in is on.
                add(SpacingElement())
                add(
                    SwitcherCellElement(
                        key = EvaluationSwitcherKey,
                        title = R.string.create_object_evaluated,
                        isChecked = item.isChecked,
                    )
                )
                // When marked as evaluated, an informational line and the date field follow.
                // Example: a sale with both switches on gives twelve elements, and with both off
                // gives nine.
                if (item.isChecked) {
                    add(
                        SingleLineElement(
                            textRes = R.string.create_object_remove_date
                        )
                    )
                    // The date field has no error flag, so EvaluationDateKey in fieldsWithError
                    // marks nothing.
                    add(
                        TextFieldDateElement(
                            key = EvaluationDateKey,
                            text = item.evaluationDate
                        )
                    )
                }
            }
        }
    }
}
