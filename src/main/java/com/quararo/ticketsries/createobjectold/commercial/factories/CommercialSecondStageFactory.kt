/*
 * Builds the ordered screen elements for the second step of a commercial listing form from a
 * CommercialSecondStageUi snapshot. isLandCommercial chooses between two layouts. Land gets only
 * price and area. Other types get a building section (storeys, build year) and a location section
 * (price, an office-only layout row, area, floor). Price and area use the same keys in both
 * branches, so error marking from the constructor's key list works the same in either. Both
 * branches end with the same tall spacer.
 */
package com.quararo.ticketsries.createobjectold.commercial.factories

import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialSecondStageUi

/**
 * As in the first stage, error states come from membership of each row's key in fieldsWithError
 * when create runs.
 */
class CommercialSecondStageFactory(private val fieldsWithError: List<ScreenElementKey>) {
    fun create(item: CommercialSecondStageUi): List<ScreenElement> {
        val elements = mutableListOf<ScreenElement>()
        elements += SpacingElement()

        // For land, only price and area are emitted. Building headers, storeys, year, layout and
        // floor are left out.
        if (item.isLandCommercial) {
            elements += TextFieldElement(
                key = CommercialKeys.PriceKey,
                inputType = if (item.tenantAction == TenantAction.RENT) InputType.DECIMAL else InputType.PRICE,
                text = item.price,
                hintRes = R.string.shared_price_thousand,
                bottomContainerHeight = R.dimen.spacing_h,
                isError = CommercialKeys.PriceKey in fieldsWithError,
            )

            elements += TextFieldElement(
                key = CommercialKeys.AreaKey,
                inputType = InputType.DECIMAL,
                text = item.area,
                hintRes = R.string.shared_area,
                isError = CommercialKeys.AreaKey in fieldsWithError,
            )
        } else {
            // Non-land types get two headed sections, each opened by a SingleLineElement in the
            // Headline style.
            elements += SingleLineElement(
                textRes = R.string.create_object_building_information,
                textStyleRes = R.style.Headline,
            )

            elements += TextFieldElement(
                key = CommercialKeys.FloorsCountKey,
                inputType = InputType.NUMERIC,
                text = item.floorsCount,
                hintRes = R.string.shared_storeys,
                isError = CommercialKeys.FloorsCountKey in fieldsWithError,
            )

            elements += TextFieldElement(
                key = CommercialKeys.BuildYear,
                inputType = InputType.NUMERIC,
                text = item.buildYear,
                hintRes = R.string.shared_build_year,
                isError = CommercialKeys.BuildYear in fieldsWithError,
            )

            elements += SpacingElement()

            elements += SingleLineElement(
                textRes = R.string.create_object_location_information,
                textStyleRes = R.style.Headline,
            )

            // The price field uses the same key and input type rule as the land branch, but
            // without the larger bottom container height.
            elements += TextFieldElement(
                key = CommercialKeys.PriceKey,
                inputType = if (item.tenantAction == TenantAction.RENT) InputType.DECIMAL else InputType.PRICE,
                text = item.price,
                hintRes = R.string.shared_price_thousand,
                isError = CommercialKeys.PriceKey in fieldsWithError,
            )

            // Only OFFICE gets the layout picker. Its required marker follows isRequiredLayout and
            // is not fixed to true. A null layout yields an empty value.
            if (item.estateType == EstateType.OFFICE) {
                elements += CellElement.TinySubhead(
                    key = CommercialKeys.LayoutKey,
                    firstText = TextValue.TextRes(R.string.shared_layout),
                    secondText = TextValue.Value(listOfNotNull(item.layout)),
                    isError = CommercialKeys.LayoutKey in fieldsWithError,
                    firstTextWithRequired = item.isRequiredLayout,
                )

                // This spacer is tinted with the container background and is emitted only together
                // with the layout row.
                elements += SpacingElement(
                    backgroundColorRes = ColorDesc.bgContainer,
                )
            }

            elements += TextFieldElement(
                key = CommercialKeys.AreaKey,
                inputType = InputType.DECIMAL,
                text = item.area,
                hintRes = R.string.shared_area,
                isError = CommercialKeys.AreaKey in fieldsWithError,
            )

            // Floor uses SIGNED input, while storeys and build year use NUMERIC.
            elements += TextFieldElement(
                key = CommercialKeys.FloorKey,
                inputType = InputType.SIGNED,
                text = item.floor,
                hintRes = R.string.shared_floor_simple,
                isError = CommercialKeys.FloorKey in fieldsWithError
            )
        }

        // The trailing spacer is appended after either branch, so both layouts end the same way.
        elements += SpacingElement(dimenRes = R.dimen.item_height_xxh)
        return elements
    }
}
