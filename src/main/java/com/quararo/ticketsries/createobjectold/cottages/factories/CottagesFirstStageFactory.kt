/*
 * Builds the ordered list of screen elements for the first cottage form step from a
 * CottagesFirstStageUi snapshot. The list holds the estate type and address cells, then the plot,
 * flat and cadastral number inputs, then a combined latitude/longitude range. The constructor's
 * fieldsWithError list is the only state. Each keyed element checks whether its key is in that
 * list to set its error flag, so new error marks need a factory built with the new key list and
 * another call to create. create returns elements in the order they are added, so moving an add
 * call reorders the step.
 */
package com.quararo.ticketsries.createobjectold.cottages.factories

import com.core.models.mnemonics.estate.EstateType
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
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.CadastralNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.CityKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.CoordinatesKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.DistrictKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.EstateTypeKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.FlatNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.LatitudeKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.LongitudeKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PlotNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.StreetKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.TractKey
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi

/**
 * Keys are matched with `in` against a List, so duplicate keys are harmless and an empty list
 * leaves every field unflagged.
 */
class CottagesFirstStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    fun create(item: CottagesFirstStageUi): List<ScreenElement> {
        return buildList {
            add(SpacingElement())
            // A null estateType becomes an empty list through listOfNotNull, so the cell gets no
            // second value rather than a null entry.
            add(
                CellElement.TinySubhead(
                    key = EstateTypeKey,
                    firstText = TextValue.TextRes(R.string.shared_estate_type),
                    isError = EstateTypeKey in fieldsWithError,
                    secondText = TextValue.Value(listOfNotNull(item.estateType)),
                )
            )
            add(SpacingElement())
            // The city cell passes no isError, so it is never flagged even if CityKey is in
            // fieldsWithError, and item.city.title is read with no null check.
            add(
                CellElement.TinySubhead(
                    key = CityKey,
                    firstText = TextValue.TextRes(R.string.shared_city_simple),
                    secondText = TextValue.Strings(listOf(item.city.title)),
                )
            )
            // Tract, district and street are optional here: a null reference yields an empty
            // string list, while a key in fieldsWithError still marks the cell.
            add(
                CellElement.TinySubhead(
                    key = TractKey,
                    firstText = TextValue.TextRes(R.string.shared_tract),
                    isError = TractKey in fieldsWithError,
                    secondText = TextValue.Strings(listOfNotNull(item.tract?.title)),
                )
            )
            add(
                CellElement.TinySubhead(
                    key = DistrictKey,
                    firstText = TextValue.TextRes(R.string.shared_district),
                    isError = DistrictKey in fieldsWithError,
                    secondText = TextValue.Strings(listOfNotNull(item.district?.title)),
                )
            )
            add(
                CellElement.TinySubhead(
                    key = StreetKey,
                    firstText = TextValue.TextRes(R.string.shared_street_simple),
                    isError = StreetKey in fieldsWithError,
                    secondText = TextValue.Strings(listOfNotNull(item.street?.title)),
                )
            )

            add(SpacingElement())

            // Plot number is always required and uses TEXT input, so non-digit values are not
            // excluded at this point.
            add(
                TextFieldElement(
                    key = PlotNumberKey,
                    inputType = InputType.TEXT,
                    text = item.plotNumber,
                    hintRes = R.string.shared_plot_number,
                    isError = PlotNumberKey in fieldsWithError,
                    isRequired = true
                )
            )

            // The flat number field exists only for townhouses. For any other estate type,
            // including null, FlatNumberKey is absent from the list. Whether the field is required
            // comes from item.isRequiredFlatNumber rather than a fixed true.
            if (item.estateType == EstateType.TOWNHOUSE) {
                add(
                    TextFieldElement(
                        key = FlatNumberKey,
                        inputType = InputType.NUMERIC,
                        hintRes = R.string.shared_flat_number,
                        isError = FlatNumberKey in fieldsWithError,
                        isRequired = item.isRequiredFlatNumber,
                        text = item.flatNumber,
                    )
                )
            }

            // The cadastral field adds a helper text resource below its hint and is always
            // required.
            add(
                TextFieldElement(
                    key = CadastralNumberKey,
                    inputType = InputType.TEXT,
                    text = item.cadastralNumber,
                    hintRes = R.string.shared_cadastral_number,
                    isError = CadastralNumberKey in fieldsWithError,
                    helperRes = R.string.filter_by_estate_cadastral_number_helper_text,
                    isRequired = true
                )
            )

            // Latitude and longitude share one range element under CoordinatesKey, but its two
            // error flags read LatitudeKey and LongitudeKey. Validation must report those keys for
            // either half to be marked, and CoordinatesKey in fieldsWithError marks nothing. A
            // null coordinate is passed as an empty string. maxNumber 180 and maxRemainderLength 6
            // apply to both halves alike, as does the single isCoordinatesRequired flag.
            add(
                RangeElement.FloatText(
                    key = CoordinatesKey,
                    firstPlaceholder = R.string.shared_latitude,
                    secondPlaceholder = R.string.shared_longitude,
                    range = Range(
                        from = RangeText.RangeString(text = item.latitude.orEmpty()),
                        to = RangeText.RangeString(text = item.longitude.orEmpty())
                    ),
                    maxNumber = 180L,
                    maxRemainderLength = 6,
                    formatStyle = RangeFormatStyle.STRING_FLOAT,

                    firstHasError = LatitudeKey in fieldsWithError,
                    secondHasError = LongitudeKey in fieldsWithError,
                    firstIsRequired = item.isCoordinatesRequired,
                    secondIsRequired = item.isCoordinatesRequired
                )
            )
            // A taller trailing spacing closes the list, using item_height_xxh instead of the
            // default size.
            add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        }
    }
}
