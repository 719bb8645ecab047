/*
 * Builds the rows for the second step of the garage form from a GarageSecondStageUi snapshot. The
 * rows are a read-only wall-material cell, a build-year field, and then price, area, length, width
 * and height fields, with spacing elements between groups. Every row is marked required. Each row
 * checks its own key against the constructor's fieldsWithError list to decide whether it shows an
 * error state. Each call returns a new list, started with one default spacer and filled by
 * appends, so the on-screen order is exactly the order of the add calls.
 */
package com.quararo.ticketsries.createobjectold.garages.factories

import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageSecondStageUi

/**
 * The rows test membership in fieldsWithError with `in`, so the order of keys and any duplicates
 * do not matter. An empty list renders every row without an error.
 */
internal class GarageSecondStageFactory(private val fieldsWithError: List<ScreenElementKey>) {

    fun create(item: GarageSecondStageUi): List<ScreenElement> = mutableListOf<ScreenElement>(SpacingElement()).apply {
        val wallKey = GarageKeys.WallKey
        // The wall row only displays a value and has no text input. When item.wall is null, the
        // second text is an empty string, so the cell shows just its required label.
        add(
            CellElement.TinySubhead(
                key = wallKey,
                firstText = TextValue.TextRes(R.string.shared_wall_material),
                secondText = TextValue.Strings(listOf(item.wall?.name ?: String.empty())),
                firstTextWithRequired = true,
                isError = wallKey in fieldsWithError,
            ),
        )
        add(SpacingElement(dimenRes = R.dimen.spacing_xm, backgroundColorRes = ColorDesc.bgContainer))

        val buildYearKey = GarageKeys.BuildYearKey
        // The NUMERIC input type limits the build year to digits. The text is passed as stored in
        // the item, so any value typed earlier comes back when the list is rebuilt.
        add(
            TextFieldElement(
                key = buildYearKey,
                inputType = InputType.NUMERIC,
                text = item.buildYear,
                hintRes = R.string.shared_build_year,
                isError = buildYearKey in fieldsWithError,
                isRequired = true,
            ),
        )
        add(SpacingElement(dimenRes = R.dimen.spacing_xm, backgroundColorRes = ColorDesc.bgContainer))

        // A default spacer placed between two container-coloured spacers separates the wall and
        // build-year group from the price and measurement group below.
        add(SpacingElement())
        add(SpacingElement(dimenRes = R.dimen.spacing_xm, backgroundColorRes = ColorDesc.bgContainer))

        val priceKey = GarageKeys.PriceKey
        // The price input type depends on the tenant action. For TenantAction.RENT the field uses
        // DECIMAL; for any other value it uses PRICE. For example, a rental listing gets a plain
        // decimal field.
        add(
            TextFieldElement(
                key = priceKey,
                inputType = if (item.tenantAction == TenantAction.RENT) InputType.DECIMAL else InputType.PRICE,
                hintRes = R.string.shared_price_thousand,
                text = item.price,
                isError = priceKey in fieldsWithError,
                isRequired = true,
            ),
        )

        val areaKey = GarageKeys.AreaKey
        // Area and the three dimension rows below share the same setup: a DECIMAL input, required,
        // and text taken directly from the matching item property.
        add(
            TextFieldElement(
                key = areaKey,
                inputType = InputType.DECIMAL,
                hintRes = R.string.shared_area,
                text = item.area,
                isError = areaKey in fieldsWithError,
                isRequired = true,
            ),
        )

        val lengthKey = GarageKeys.LengthKey
        add(
            TextFieldElement(
                key = lengthKey,
                inputType = InputType.DECIMAL,
                text = item.length,
                hintRes = R.string.create_object_length,
                isError = lengthKey in fieldsWithError,
                isRequired = true,
            ),
        )

        val widthKey = GarageKeys.WidthKey
        add(
            TextFieldElement(
                key = widthKey,
                inputType = InputType.DECIMAL,
                text = item.width,
                hintRes = R.string.create_object_width,
                isError = widthKey in fieldsWithError,
                isRequired = true,
            ),
        )

        val heightKey = GarageKeys.HeightKey
        add(
            TextFieldElement(
                key = heightKey,
                inputType = InputType.DECIMAL,
                text = item.height,
                hintRes = R.string.create_object_height,
                isError = heightKey in fieldsWithError,
                isRequired = true,
            ),
        )
        add(SpacingElement(dimenRes = R.dimen.spacing_xm, backgroundColorRes = ColorDesc.bgContainer))
        // A taller spacer with no background ends the list and leaves empty room below the last
        // container block.
        add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
    }
}
