/*
 * Builds the ordered list of screen elements for the second step of a garage form from a
 * GarageSecondStageUi snapshot. create appends wall material, price, an optional build year, area,
 * length and width, height and a services count, with spacers between groups and a tall spacer at
 * the end. isCarSpace only decides whether the build year field appears. Error highlighting comes
 * from checking each field's key against fieldsWithErrors.
 */
package com.quararo.ticketsries.createobject.garages.factories

import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.garages.GarageKeys
import com.quararo.ticketsries.createobject.garages.ui.GarageSecondStageUi

/**
 * Keys to show in error state, checked only with contains, so an empty list flags nothing.
 */
internal class GarageSecondStageFactory(private val fieldsWithErrors: List<ScreenElementKey>) {
    fun create(item: GarageSecondStageUi): List<ScreenElement> {
        val items = mutableListOf<ScreenElement>()
        items.add(SpacingElement())

        // listOfNotNull gives an empty list when wall or its title is null, and a single title
        // otherwise.
        items.add(
            CellElement.TinySubhead(
                key = GarageKeys.WallKey,
                firstText = TextValue.TextRes(R.string.shared_wall_material),
                secondText = TextValue.Strings(listOfNotNull(item.wall?.title)),
                isError = fieldsWithErrors.contains(GarageKeys.WallKey),
                firstTextWithRequired = true
            )
        )

        // Price takes its hint text from the item rather than from a string resource and is
        // limited to 11 characters.
        items.add(
            TextFieldElement(
                key = GarageKeys.PriceKey,
                inputType = InputType.PRICE,
                text = item.price,
                hintText = item.priceHint,
                isError = fieldsWithErrors.contains(GarageKeys.PriceKey),
                maxLength = 11
            )
        )

        // Build year is left out for car spaces. A null year stays null after the safe toString
        // call, so the field receives null text rather than a string.
        if (!item.isCarSpace)
            items.add(
                TextFieldElement(
                    key = GarageKeys.BuildYearKey,
                    inputType = InputType.NUMERIC,
                    text = item.buildYear?.toString(),
                    hintRes = R.string.shared_build_year,
                    isError = fieldsWithErrors.contains(GarageKeys.BuildYearKey),
                    maxLength = 4,
                )
            )

        items.add(SpacingElement())

        // Area is passed through as the item holds it, while length, width and height below are
        // formatted with getFormatAsIntOrFloat when non-null.
        items.add(
            TextFieldElement(
                key = GarageKeys.AreaKey,
                inputType = InputType.DECIMAL,
                text = item.area,
                hintRes = R.string.shared_area,
                isError = fieldsWithErrors.contains(GarageKeys.AreaKey),
                maxLength = 10
            )
        )

        // As with the house and box pair in the first stage, the pair uses LengthWidthKey while
        // each half reports errors under LengthKey or WidthKey.
        items.add(
            PairTextFieldsElement(
                key = GarageKeys.LengthWidthKey,
                firstTextFieldElement = TextFieldElement(
                    inputType = InputType.DECIMAL,
                    text = item.length?.getFormatAsIntOrFloat(),
                    hintRes = R.string.create_object_length,
                    isError = fieldsWithErrors.contains(GarageKeys.LengthKey),
                    maxLength = 10
                ),
                secondTextFieldElement = TextFieldElement(
                    inputType = InputType.DECIMAL,
                    text = item.width?.getFormatAsIntOrFloat(),
                    hintRes = R.string.create_object_width,
                    isError = fieldsWithErrors.contains(GarageKeys.WidthKey),
                    maxLength = 10
                )
            )
        )

        items.add(
            TextFieldElement(
                key = GarageKeys.HeightKey,
                inputType = InputType.DECIMAL,
                text = item.height?.getFormatAsIntOrFloat(),
                hintRes = R.string.create_object_height,
                isError = fieldsWithErrors.contains(GarageKeys.HeightKey),
                maxLength = 10,
            )
        )

        items.add(SpacingElement())

        // Services show only a count, which is zero for an empty collection, with no error flag or
        // required marker.
        items.add(
            CellElement.TinySubhead(
                key = GarageKeys.ServicesKey,
                firstText = TextValue.TextRes(R.string.shared_services),
                secondText = TextValue.Count(item.services.size),
            )
        )

        // Trailing spacer with the same larger height resource as the first stage's final spacer.
        items.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))

        return items
    }
}
