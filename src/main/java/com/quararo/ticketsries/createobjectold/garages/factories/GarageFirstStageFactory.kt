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

class GarageFirstStageFactory(
    private val fieldsWithError: List<ScreenElementKey>,
) {

    /**
     * Elements are returned in the order they appear on screen. Each error flag is a membership
     * check against fieldsWithError, so a key not listed there renders without an error.
     */
    fun create(item: GarageFirstStageUi): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>()

        list.add(SpacingElement())

        // When no estate type is chosen, listOfNotNull yields an empty list, and greyValue is true
        // only once a type is set.
        list.add(
            element = CellElement.TinySubhead(
                key = EstateTypeKey,
                text = TextValue.TextRes(R.string.shared_estate_type),
                textValue = TextValue.Value(listOfNotNull(item.estateType)),
                greyValue = item.estateType != null,
                required = true,
                error = fieldsWithError.contains(EstateTypeKey),
            )
        )
        list.add(SpacingElement())

        // City sets no error flag, so putting CityKey in fieldsWithError changes nothing here.
        list.add(
            element = CellElement.TinySubhead(
                key = CityKey,
                text = TextValue.TextRes(R.string.shared_city_simple),
                textValue = TextValue.Strings(listOf(item.city.title)),
                greyValue = !item.isDefaultCity(),
                required = true,
            )
        )

        // A missing district shows an empty string rather than null, and greyValue is false until
        // one is chosen.
        list.add(
            element = CellElement.TinySubhead(
                key = DistrictKey,
                text = TextValue.TextRes(R.string.shared_district),
                textValue = TextValue.Strings(listOf(item.district?.title ?: String.empty())),
                greyValue = item.district != null,
                required = true,
                error = fieldsWithError.contains(DistrictKey)
            )
        )

        list.add(
            element = CellElement.TinySubhead(
                key = StreetKey,
                text = TextValue.TextRes(R.string.shared_street_simple),
                textValue = TextValue.Strings(listOf(item.street?.title ?: String.empty())),
                greyValue = item.street != null,
                required = true,
                error = fieldsWithError.contains(StreetKey),
            )
        )

        list.add(SpacingElement())


        list.add(
            element = TextFieldElement(
                key = HouseNumberKey,
                inputType = InputType.TEXT,
                text = item.houseNumber,
                title = R.string.shared_house_number,
                inputError = fieldsWithError.contains(HouseNumberKey),
                required = true,
                marginBottom = R.dimen.spacing_h
            )
        )


        list.add(
            element = TextFieldElement(
                key = BoxNumberKey,
                inputType = InputType.TEXT,
                text = item.boxNumber,
                title = R.string.create_object_box_number,
                inputError = fieldsWithError.contains(BoxNumberKey),
                required = true
            )
        )

        // Errors for this single element are read from LatitudeKey and LongitudeKey, not
        // CoordinatesKey, so validation must report each half under its own key. The 180 limit and
        // six decimals apply to both fields, and both are required or optional together.
        list.add(
            RangeElement.FloatText(
                key = CoordinatesKey,
                textLeft = R.string.shared_latitude,
                textRight = R.string.shared_longitude,
                rangeStrings = Range(
                    RangeText.RangeString(item.latitude.orEmpty()),
                    RangeText.RangeString(item.longitude.orEmpty())
                ),
                maxValue = 180L,
                decimalsCount = 6,
                formatStyle = RangeFormatStyle.STRING_FLOAT,
                leftError = fieldsWithError.contains(LatitudeKey),
                rightError = fieldsWithError.contains(LongitudeKey),
                requiredLeft = item.isCoordinatesRequired(),
                requiredRight = item.isCoordinatesRequired()
            )
        )
        list.add(SpacingElement(heightId = R.dimen.item_height_xxh))
        return list
    }

}
