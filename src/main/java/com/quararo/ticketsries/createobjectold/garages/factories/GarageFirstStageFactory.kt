/*
 * Builds the ordered list of screen elements for the first stage of the garage form from a
 * GarageFirstStageUi snapshot. The constructor takes the keys of fields that failed validation,
 * and create checks each element's key against that list to set its error flag. create only reads
 * the item, keeps no state between calls and returns a new list each time. Because the error keys
 * are fixed at construction, showing a different set of errors needs a new factory.
 */
package com.quararo.ticketsries.createobjectold.garages.factories

import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeFormatStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeText
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.BoxNumberKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.CityKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.CoordinatesKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.DistrictKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.EstateTypeKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.HouseNumberKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.LatitudeKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.LongitudeKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.StreetKey
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi

/**
 * fieldsWithError is checked with contains, so a key counts as an error however often it appears,
 * and an empty list leaves every element unflagged.
 */
class GarageFirstStageFactory(
    private val fieldsWithError: List<ScreenElementKey>,
) {

    /**
     * Appends spacers, the estate-type and address cells, the house and box text fields and the
     * coordinate range in a fixed order, and the returned list keeps the order of the add calls.
     */
    fun create(item: GarageFirstStageUi): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>()

        list.add(SpacingElement())

        // listOfNotNull turns a null estateType into an empty list, so a missing type gives the
        // cell no value instead of a null entry.
        list.add(
            element = CellElement.TinySubhead(
                key = EstateTypeKey,
                firstText = TextValue.TextRes(R.string.shared_estate_type),
                secondText = TextValue.Value(listOfNotNull(item.estateType)),
                firstTextWithRequired = true,
                isError = fieldsWithError.contains(EstateTypeKey),
            )
        )
        list.add(SpacingElement())

        list.add(
            element = CellElement.TinySubhead(
                key = CityKey,
                firstText = TextValue.TextRes(R.string.shared_city_simple),
                secondText = TextValue.Strings(listOf(item.city.title)),
                firstTextWithRequired = true,
            )
        )

        // A null district, and likewise a null street below, falls back to String.empty(), so both
        // cells still get a one-element list.
        list.add(
            element = CellElement.TinySubhead(
                key = DistrictKey,
                firstText = TextValue.TextRes(R.string.shared_district),
                secondText = TextValue.Strings(listOf(item.district?.title ?: String.empty())),
                firstTextWithRequired = true,
                isError = fieldsWithError.contains(DistrictKey)
            )
        )

        list.add(
            element = CellElement.TinySubhead(
                key = StreetKey,
                firstText = TextValue.TextRes(R.string.shared_street_simple),
                secondText = TextValue.Strings(listOf(item.street?.title ?: String.empty())),
                firstTextWithRequired = true,
                isError = fieldsWithError.contains(StreetKey),
            )
        )

        list.add(SpacingElement())


        // Only the house-number field sets bottomContainerHeight, to R.dimen.spacing_h, which
        // separates it from the box-number field that follows.
        list.add(
            element = TextFieldElement(
                key = HouseNumberKey,
                inputType = InputType.TEXT,
                text = item.houseNumber,
                hintRes = R.string.shared_house_number,
                isError = fieldsWithError.contains(HouseNumberKey),
                isRequired = true,
                bottomContainerHeight = R.dimen.spacing_h
            )
        )


        list.add(
            element = TextFieldElement(
                key = BoxNumberKey,
                inputType = InputType.TEXT,
                text = item.boxNumber,
                hintRes = R.string.create_object_box_number,
                isError = fieldsWithError.contains(BoxNumberKey),
                isRequired = true
            )
        )

        // This single element holds both coordinates and is keyed by CoordinatesKey, but its two
        // error flags come from LatitudeKey and LongitudeKey, so validation must report those
        // keys, not CoordinatesKey, to mark a half. A null latitude or longitude becomes an empty
        // string through orEmpty, and both halves are required together when isCoordinatesRequired
        // is true.
        list.add(
            RangeElement.FloatText(
                key = CoordinatesKey,
                firstPlaceholder = R.string.shared_latitude,
                secondPlaceholder = R.string.shared_longitude,
                range = Range(
                    RangeText.RangeString(item.latitude.orEmpty()),
                    RangeText.RangeString(item.longitude.orEmpty())
                ),
                maxNumber = 180L,
                maxRemainderLength = 6,
                formatStyle = RangeFormatStyle.STRING_FLOAT,
                firstHasError = fieldsWithError.contains(LatitudeKey),
                secondHasError = fieldsWithError.contains(LongitudeKey),
                firstIsRequired = item.isCoordinatesRequired,
                secondIsRequired = item.isCoordinatesRequired
            )
        )
        // A taller trailing spacer, item_height_xxh, closes the list after the coordinates.
        list.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        return list
    }

}
