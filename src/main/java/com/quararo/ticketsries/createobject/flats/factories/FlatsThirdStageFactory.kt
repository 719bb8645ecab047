package com.quararo.ticketsries.createobject.flats.factories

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
import com.quararo.ticketsries.createobject.flats.FlatKeys.CountersPayKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.DescriptionKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.EvaluationSwitcherKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.OnShortTimeKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.PeriodPayKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.RealtorNote
import com.quararo.ticketsries.createobject.flats.FlatKeys.SelfNote
import com.quararo.ticketsries.createobject.flats.FlatKeys.UtilityBillKey
import com.quararo.ticketsries.createobject.flats.ui.FlatsThirdStageUi

/**
 * Builds the third-stage form for a flat. fieldsWithErrors only drives the error flag on the
 * period-pay cell; the switchers and text fields ignore it.
 */
class FlatsThirdStageFactory(
    private val fieldsWithErrors: List<ScreenElementKey>
) {
    /**
     * List order is display order. A leading spacer is always added. The rent block goes before
     * the three text fields and the evaluation switcher after them. Any ticket type other than
     * RENT_OUT or SELL gets only the spacer and the three text fields.
     */
    fun create(item: FlatsThirdStageUi): List<ScreenElement> = buildList {
        add(SpacingElement())

        // These four cells and the closing spacer appear only for rent listings.
        if (item.ticketType == TicketType.RENT_OUT) {
            // With periodPay null, hasValue is false and ValueSpace gets null, not an empty list.
            // Otherwise it gets a one-element list.
            add(
                CellElement.TinySubhead(
                    key = PeriodPayKey,
                    name = TextValue.TextRes(R.string.shared_period_pay),
                    hasValue = item.periodPay != null,
                    hasError = fieldsWithErrors.contains(PeriodPayKey),
                    needShowValue = true,
                    value = TextValue.ValueSpace(item.periodPay?.let { listOf(it) }),
                )
            )

            add(
                SwitcherCellElement(
                    key = CountersPayKey,
                    value = item.hasCountersPay,
                    textRes = R.string.objects_estate_characteristic_komunal_cost,
                )
            )

            add(
                SwitcherCellElement(
                    key = UtilityBillKey,
                    value = item.hasUtilityBill,
                    textRes = R.string.objects_estate_characteristic_komunal_counts,
                )
            )

            add(
                SwitcherCellElement(
                    key = OnShortTimeKey,
                    value = item.onShortTime,
                    textRes = R.string.objects_estate_characteristic_short_period,
                )
            )

            add(SpacingElement())
        }

        // Only this field sets bottomSpacing, and the two notes below set topSpacing to 0.
        // Reordering or adding fields between them changes the gaps in this group.
        add(
            TextFieldElement(
                key = DescriptionKey,
                inputType = InputType.TEXT,
                value = item.description,
                hintRes = R.string.shared_description,
                isMultiline = true,
                restrictions = listOf(CounterRestrictions.SPACINGS),
                bottomSpacing = R.dimen.spacing_h
            )
        )

        add(
            TextFieldElement(
                key = SelfNote,
                inputType = InputType.TEXT,
                value = item.selfNote,
                hintRes = R.string.shared_note_for_yourself,
                isMultiline = true,
                restrictions = listOf(CounterRestrictions.SPACINGS),
                topSpacing = 0
            )
        )

        add(
            TextFieldElement(
                key = RealtorNote,
                inputType = InputType.TEXT,
                value = item.realtorNote,
                hintRes = R.string.shared_note_for_realtor,
                isMultiline = true,
                restrictions = listOf(CounterRestrictions.SPACINGS),
                topSpacing = 0
            )
        )

        // Only sale listings get this spacer and switcher, and they always come after the notes.
        if (item.ticketType == TicketType.SELL) {
            add(SpacingElement())

            add(
                SwitcherCellElement(
                    key = EvaluationSwitcherKey,
                    value = item.isEvaluatedObject,
                    textRes = R.string.shared_dummy_object_to_evaluate
                )
            )
        }
    }
}
