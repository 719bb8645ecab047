/*
 * Builds the third and last form stage for a flat from a FlatsThirdStageUi snapshot as an ordered
 * list of screen elements. Three multi-line text fields (description, note for yourself, note for
 * the realtor) are always present. For SALE they are followed by a trade-in switch, the
 * photographing switch and the evaluation switch. Switch states are copied from the item, and the
 * cells that depend on them (ticket number, evaluation date) appear only when the matching flag is
 * already true. So toggling a switch shows its dependent cells only after create runs again with
 * the updated item.
 */
package com.quararo.ticketsries.createobjectold.flats.factories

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
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsThirdStageUi

/**
 * Only the ticket number cell reads this error list; the other elements here are never marked as
 * errors.
 */
class FlatsThirdStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    fun create(item: FlatsThirdStageUi): List<ScreenElement> = buildList {
        add(SpacingElement())

        add(
            SpacingElement(
                dimenRes = R.dimen.spacing_h,
                backgroundColorRes = ColorDesc.bgContainer
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.DescriptionKey,
                text = item.description,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_description,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.SelfNote,
                text = item.selfNote,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_note_for_yourself,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.RealtorNote,
                text = item.realtorNote,
                inputType = InputType.TEXT_MULTI_LINE,
                hintRes = R.string.shared_note_for_realtor,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        // For any action other than SALE the stage ends after the three text fields.
        if (item.tenantAction == TenantAction.SALE) {
            add(SpacingElement(key = FlatKeys.TradeInSpaceKey))
            add(
                SwitcherCellElement(
                    key = FlatKeys.TradeInKey,
                    title = R.string.shared_counter_ticket,
                    isChecked = item.tradeIn
                )
            )

            // The ticket number cell is shown only while trade-in is on, and its value is limited
            // to one line.
            if (item.tradeIn) {
                add(
                    CellElement.TinySubhead(
                        key = FlatKeys.TicketNumberKey,
                        firstText = TextValue.TextRes(R.string.lawyer_ticket_number),
                        secondText = TextValue.Text(item.counterTicket),
                        isError = fieldsWithError.contains(FlatKeys.TicketNumberKey),
                        textSecondMaxLines = 1
                    )
                )
            }

            add(SpacingElement())

            add(
                SwitcherCellElement(
                    key = FlatKeys.PhotographingSwitcherKey,
                    title = R.string.ticket_photographing,
                    isChecked = item.photographing
                )
            )

            // This switch and the date block below both read item.isChecked, so they always agree.
            add(
                SwitcherCellElement(
                    key = FlatKeys.EvaluationSwitcherKey,
                    title = R.string.create_object_evaluated,
                    isChecked = item.isChecked
                )
            )

            // The label and the date field are added together, so the date never appears without
            // its caption.
            if (item.isChecked) {
                add(
                    SingleLineElement(
                        textRes = R.string.create_object_remove_date,
                    )
                )
                add(
                    TextFieldDateElement(
                        key = FlatKeys.EvaluationDateKey,
                        text = item.evaluationDate
                    )
                )
            }
        }
    }
}
