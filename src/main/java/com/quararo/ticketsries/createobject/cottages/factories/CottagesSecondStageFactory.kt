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
 * Builds the second-stage form for a cottage. An element is flagged as an error only when its key
 * appears in fieldsWithErrors.
 */
internal class CottagesSecondStageFactory(private val fieldsWithErrors: List<ScreenElementKey>) {

    /**
     * Element order here is the on-screen order. The trailing spacer from the outer apply is
     * always appended, whatever the ticket or plot type.
     */
    fun create(item: CottagesSecondStageUi): List<ScreenElement> = mutableListOf<ScreenElement>().apply {
        add(SpacingElement())

        // The price hint comes from the item rather than a string resource. Input is capped at 11
        // characters.
        add(
            TextFieldElement(
                key = CottageKeys.PriceKey,
                inputType = InputType.PRICE,
                isAutoHeight = true,
                value = item.price,
                hint = item.priceHint,
                isError = CottageKeys.PriceKey in fieldsWithErrors,
                maxLength = 11,
                paddingBottom = R.dimen.spacing_h,
            ),
        )

        // Land area is always shown. Its top padding is smaller (spacing_m) on SELL tickets and
        // larger (spacing_h) otherwise.
        add(
            TextFieldElement(
                key = CottageKeys.AreaLandKey,
                inputType = InputType.DECIMAL,
                isAutoHeight = true,
                value = item.areaLand,
                hintId = R.string.shared_land_area_hundred,
                isError = CottageKeys.AreaLandKey in fieldsWithErrors,
                maxLength = 10,
                paddingTop = if (item.ticketType == TicketType.SELL) R.dimen.spacing_m else R.dimen.spacing_h,
            ),
        )

        // House area applies only to plots with a house, so land plots skip it.
        if (item.isLandCottages.not()) add(
            TextFieldElement(
                key = CottageKeys.HouseAreaKey,
                inputType = InputType.DECIMAL,
                isAutoHeight = true,
                value = item.houseArea,
                hintId = R.string.shared_house_area,
                isError = CottageKeys.HouseAreaKey in fieldsWithErrors,
                maxLength = 10,
            ),
        )

        // The survey cell and the elaborated switch appear only on SELL tickets. The switch
        // carries no error flag.
        if (item.ticketType == TicketType.SELL) {
            add(
                CellElement.TinySubhead(
                    key = CottageKeys.SurveyKey,
                    title = TextValue.TextRes(R.string.objects_estate_characteristic_survey),
                    valueHolder = TextValue.ValueSpace(item.survey?.let { listOf(it) }),
                    isExpanded = item.survey != null,
                    isError = CottageKeys.SurveyKey in fieldsWithErrors,
                    isBold = true,
                ),
            )

            add(
                SwitcherCellElement(
                    key = CottageKeys.ElaboratedKey,
                    isChecked = item.isElaborated,
                    titleId = R.string.shared_plot_is_elaborated,
                ),
            )
        }

        // The utility cells (gas, power, heating, sewerage) are built only for non-land cottages.
        // Each one stays collapsed while its value is null.
        if (item.isLandCottages.not()) {
            add(SpacingElement())

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.GasKey,
                    title = TextValue.TextRes(R.string.filter_gas),
                    valueHolder = TextValue.ValueSpace(item.gas?.let { listOf(it) }),
                    isExpanded = item.gas != null,
                    isError = CottageKeys.GasKey in fieldsWithErrors,
                    isBold = true,
                ),
            )

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.PowerSupplyKey,
                    title = TextValue.TextRes(R.string.shared_power_supply),
                    valueHolder = TextValue.ValueSpace(item.powerSupply?.let { listOf(it) }),
                    isExpanded = item.powerSupply != null,
                    isError = CottageKeys.PowerSupplyKey in fieldsWithErrors,
                    isBold = true,
                ),
            )

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.HeatingKey,
                    title = TextValue.TextRes(R.string.shared_heating),
                    valueHolder = TextValue.ValueSpace(item.heating?.let { listOf(it) }),
                    isExpanded = item.heating != null,
                    isError = CottageKeys.HeatingKey in fieldsWithErrors,
                    isBold = true,
                ),
            )

            add(
                CellElement.TinySubhead(
                    key = CottageKeys.SewerTypeKey,
                    title = TextValue.TextRes(R.string.shared_sewerage_type),
                    valueHolder = TextValue.ValueSpace(item.sewerageType?.let { listOf(it) }),
                    isExpanded = item.sewerageType != null,
                    isError = CottageKeys.SewerTypeKey in fieldsWithErrors,
                    isBold = true,
                ),
            )
        }
    }.apply { add(SpacingElement(height = R.dimen.item_height_xxh)) }
}
