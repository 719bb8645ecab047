/*
 * Builds the ordered element list for the second stage of the cottage form from a
 * CottagesSecondStageUi snapshot, flagging inputs whose keys are in the error list. Price and land
 * area are always present. House area and the utilities block (gas, power, heating, sewerage)
 * appear only for non-land items, while survey and the elaborated switch appear only for SELL
 * tickets. No branch returns early, and every list ends with the tall spacing element.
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
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.cottages.CottageKeys
import com.quararo.ticketsries.createobject.cottages.ui.CottagesSecondStageUi

/**
 * Error keys checked with `in` for each flagged element; an empty list shows no errors.
 */
internal class CottagesSecondStageFactory(private val fieldsWithErrors: List<ScreenElementKey>) {

    /**
     * Both condition checks are independent, so a land item on a SELL ticket gets price, land
     * area, survey and the switch but no house area or utilities.
     */
    fun create(item: CottagesSecondStageUi): List<ScreenElement> = mutableListOf<ScreenElement>().apply {
        add(SpacingElement())

        // The price hint comes as ready text from the item instead of a string resource; input is
        // limited to 11 characters.
        add(
            TextFieldElement(
                key = CottageKeys.PriceKey,
                inputType = InputType.PRICE,
                text = item.price,
                hintText = item.priceHint,
                isError = CottageKeys.PriceKey in fieldsWithErrors,
                maxLength = 11,
            ),
        )

        // Land area's top padding depends on ticket type: SELL uses spacing_m, any other type uses
        // spacing_h.
        add(
            TextFieldElement(
                key = CottageKeys.AreaLandKey,
                inputType = InputType.DECIMAL,
                text = item.areaLand,
                hintRes = R.string.shared_land_area_hundred,
                isError = CottageKeys.AreaLandKey in fieldsWithErrors,
                maxLength = 10,
                topPadding = if (item.ticketType == TicketType.SELL) R.dimen.spacing_m else R.dimen.spacing_h,
            ),
        )

        // House area is skipped for land plots, matching the first stage where building
        // characteristics are also omitted.
        if (item.isLandCottages.not()) add(
            TextFieldElement(
                key = CottageKeys.HouseAreaKey,
                inputType = InputType.DECIMAL,
                text = item.houseArea,
                hintRes = R.string.shared_house_area,
                isError = CottageKeys.HouseAreaKey in fieldsWithErrors,
                maxLength = 10,
            ),
        )

        // Survey cell and elaborated switch are added together and only for SELL tickets.
        if (item.ticketType == TicketType.SELL) {
            add(
                CellElement.TinySubhead(
                    key = CottageKeys.SurveyKey,
                    firstText = TextValue.TextRes(R.string.objects_estate_characteristic_survey),
                    secondText = TextValue.ValueSpace(item.survey?.let { listOf(it) }),
                    isError = CottageKeys.SurveyKey in fieldsWithErrors,
                ),
            )

            // The switch has no error flag, so ElaboratedKey in the error list has no visible
            // effect here.
            add(
                SwitcherCellElement(
                    key = CottageKeys.ElaboratedKey,
                    isChecked = item.isElaborated,
                    title = R.string.shared_plot_is_elaborated,
                ),
            )
        }

        // Utilities start with their own spacing; each of the four cells passes null to ValueSpace
        // when its value is missing.
        if (item.isLandCottages.not()) {
            add(SpacingElement())

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.GasKey,
                    firstText = TextValue.TextRes(R.string.filter_gas),
                    secondText = TextValue.ValueSpace(item.gas?.let { listOf(it) }),
                    isError = CottageKeys.GasKey in fieldsWithErrors,
                ),
            )

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.PowerSupplyKey,
                    firstText = TextValue.TextRes(R.string.shared_power_supply),
                    secondText = TextValue.ValueSpace(item.powerSupply?.let { listOf(it) }),
                    isError = CottageKeys.PowerSupplyKey in fieldsWithErrors,
                ),
            )

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.HeatingKey,
                    firstText = TextValue.TextRes(R.string.shared_heating),
                    secondText = TextValue.ValueSpace(item.heating?.let { listOf(it) }),
                    isError = CottageKeys.HeatingKey in fieldsWithErrors,
                ),
            )

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.SewerTypeKey,
                    firstText = TextValue.TextRes(R.string.shared_sewerage_type),
                    secondText = TextValue.ValueSpace(item.sewerageType?.let { listOf(it) }),
                    isError = CottageKeys.SewerTypeKey in fieldsWithErrors,
                ),
            )
        }
    }.apply { add(SpacingElement(dimenRes = R.dimen.item_height_xxh)) }
}
