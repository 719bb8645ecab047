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
 * fieldsWithError is consulted only for TicketNumberKey here. Every other field is built without
 * an error flag.
 */
class CommercialThirdStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    /**
     * Returns a new list on each call, in on-screen order. Non-sale gives 5 elements (two
     * spacings, three notes). Sale with both switchers off gives 9, and with both on gives 12.
     */
    fun create(item: CommercialThirdStageUi): List<ScreenElement> = mutableListOf<ScreenElement>().apply {

        add(SpacingElement())

        add(
            SpacingElement(
                height = R.dimen.spacing_h,
                background = ColorDesc.bgContainer
            )
        )

        add(
            TextFieldElement(
                key = CommercialKeys.DescriptionKey,
                inputType = InputType.TEXT,
                input = item.description,
                labelText = R.string.shared_description,
                isMultiline = true,
                inputCounterRestrictions = listOf(
                    CounterRestrictions.SPACINGS
                ),
            )
        )

        add(
            TextFieldElement(
                key = CommercialKeys.SelfNote,
                inputType = InputType.TEXT,
                input = item.selfNote,
                labelText = R.string.shared_note_for_yourself,
                isMultiline = true,
                inputCounterRestrictions = listOf(
                    CounterRestrictions.SPACINGS
                ),
            )
        )

        add(
            TextFieldElement(
                key = CommercialKeys.RealtorNote,
                inputType = InputType.TEXT,
                input = item.realtorNote,
                labelText = R.string.shared_note_for_realtor,
                isMultiline = true,
                inputCounterRestrictions = listOf(
                    CounterRestrictions.SPACINGS
                ),
            )
        )

        // The trade-in and evaluation blocks exist only for SALE. For any other tenant action the
        // list ends after the three note fields.
        if (item.tenantAction == TenantAction.SALE) {
            // This spacing carries its own key, unlike the other spacings.
            add(SpacingElement(key = CommercialKeys.TradeInSpaceKey))
            add(
                SwitcherCellElement(
                    key = CommercialKeys.TradeInKey,
                    isChecked = item.tradeIn,
                    title = R.string.shared_counter_ticket,
                )
            )

            // The ticket number cell is added to the list only while trade-in is on. When it is
            // off, the cell is left out entirely rather than hidden.
            if (item.tradeIn) {
                add(
                    CellElement.TinySubhead(
                        key = CommercialKeys.TicketNumberKey,
                        title = TextValue.TextRes(R.string.lawyer_ticket_number),
                        isClickable = true,
                        data = TextValue.Text(item.counterTicket),
                        isDataVisible = item.counterTicket.isNotNullOrEmpty(),
                        hasError = fieldsWithError.contains(CommercialKeys.TicketNumberKey),
                        dataMaxLines = 1,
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

            // The label and date field are added only while the evaluation switcher is on. Turning
            // it off drops both elements from the list.
            if (item.isChecked) {
                add(
                    SingleLineElement(
                        labelText = R.string.create_object_remove_date,
                    )
                )
                add(
                    TextFieldDateElement(
                        key = CommercialKeys.EvaluationDateKey,
                        input = item.evaluationDate
                    )
                )
            }
        }
    }
}
