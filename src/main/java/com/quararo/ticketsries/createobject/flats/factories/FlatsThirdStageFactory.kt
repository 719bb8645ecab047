/*
 * Turns the third-stage flat form state into the ordered list of screen elements a recycler screen
 * draws. The ticket type of the state picks the blocks: RENT_OUT adds a payment-period cell and
 * three switchers before the text fields, and SELL adds an evaluation switcher after them. The
 * three multi-line text fields appear for every type. Error highlighting comes from the key list
 * given to the constructor, so a new factory is needed to show a different error set.
 */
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
 * Keys that failed validation. create checks only PeriodPayKey against this list, so other keys in
 * it have no effect here.
 */
class FlatsThirdStageFactory(
    private val fieldsWithErrors: List<ScreenElementKey>
) {
    /**
     * Elements are added in display order. For example, RENT_OUT gives 9 elements (spacing,
     * subhead, three switchers, spacing, three fields), SELL gives 6 (spacing, three fields,
     * spacing, switcher), and any other type gives 4.
     */
    fun create(item: FlatsThirdStageUi): List<ScreenElement> = buildList {
        add(SpacingElement())

        // The payment terms only apply when renting out, so the subhead and its switchers are
        // built for RENT_OUT only.
        if (item.ticketType == TicketType.RENT_OUT) {
            // A null periodPay becomes ValueSpace(null) rather than an empty list, and a set value
            // is wrapped as a one-item list. The error flag is read from fieldsWithErrors each
            // time create runs.
            add(
                CellElement.TinySubhead(
                    key = PeriodPayKey,
                    firstText = TextValue.TextRes(R.string.shared_period_pay),
                    isError = fieldsWithErrors.contains(PeriodPayKey),
                    secondText = TextValue.ValueSpace(item.periodPay?.let { listOf(it) }),
                )
            )

            // Each switcher reflects one boolean of the state. The key is what identifies the
            // switcher when its checked state is read back.
            add(
                SwitcherCellElement(
                    key = CountersPayKey,
                    isChecked = item.hasCountersPay,
                    title = R.string.objects_estate_characteristic_komunal_cost,
                )
            )

            add(
                SwitcherCellElement(
                    key = UtilityBillKey,
                    isChecked = item.hasUtilityBill,
                    title = R.string.objects_estate_characteristic_komunal_counts,
                )
            )

            add(
                SwitcherCellElement(
                    key = OnShortTimeKey,
                    isChecked = item.onShortTime,
                    title = R.string.objects_estate_characteristic_short_period,
                )
            )

            // Separates the rent block from the text fields that follow.
            add(SpacingElement())
        }

        // Description and the two notes below are built for every ticket type. All three share the
        // same input type and counter restriction and differ only in key, text and hint.
        add(
            TextFieldElement(
                key = DescriptionKey,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.description,
                hintRes = R.string.shared_description,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        add(
            TextFieldElement(
                key = SelfNote,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.selfNote,
                hintRes = R.string.shared_note_for_yourself,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        add(
            TextFieldElement(
                key = RealtorNote,
                inputType = InputType.TEXT_MULTI_LINE,
                text = item.realtorNote,
                hintRes = R.string.shared_note_for_realtor,
                counterRestrictions = listOf(CounterRestrictions.SPACINGS)
            )
        )

        // The evaluation switcher is shown only for SELL, after its own spacing, so it stays last
        // in the list.
        if (item.ticketType == TicketType.SELL) {
            add(SpacingElement())

            add(
                SwitcherCellElement(
                    key = EvaluationSwitcherKey,
                    isChecked = item.isEvaluatedObject,
                    title = R.string.shared_dummy_object_to_evaluate
                )
            )
        }
    }
}
