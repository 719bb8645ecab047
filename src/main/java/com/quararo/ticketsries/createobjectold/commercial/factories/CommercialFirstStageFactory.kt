/*
 * Turns a CommercialFirstStageUi snapshot into the ordered list of screen elements for the first
 * step of a commercial listing form. Rows come out in the order they are appended: estate type,
 * address fields, cadastral number, coordinates, line and the separate-entrance switch. Each row
 * carries a CommercialKeys key, and that key is checked against the error keys given to the
 * constructor to decide whether the row is drawn in an error state. Two rows depend on the estate
 * type. Every call builds a fresh list, and the factory keeps no state besides the error keys.
 */
package com.quararo.ticketsries.createobjectold.commercial.factories

import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.EstateType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeFormatStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeText
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi

/**
 * fieldsWithError is read again on every create call, so the error states follow whatever keys the
 * list holds at that moment.
 */
class CommercialFirstStageFactory(private val fieldsWithError: List<ScreenElementKey>) {
    /**
     * Returns a new list on each call. Appends happen in display order, so moving a block here
     * moves it on screen.
     */
    fun create(item: CommercialFirstStageUi): List<ScreenElement> {
        val elements = mutableListOf<ScreenElement>()
        elements += SpacingElement()

        // listOfNotNull means a null estate type gives an empty value. The row is still shown,
        // with its required marker.
        elements += CellElement.TinySubhead(
            key = CommercialKeys.EstateTypeKey,
            firstText = TextValue.TextRes(R.string.shared_estate_type),
            secondText = TextValue.Value(listOfNotNull(item.estateType)),
            isError = CommercialKeys.EstateTypeKey in fieldsWithError,
            firstTextWithRequired = true,
        )

        // Only BUSINESS adds the business type row. Unlike the estate type row, it wraps the value
        // with listOf and passes no error flag.
        if (item.estateType == EstateType.BUSINESS) {
            elements += CellElement.TinySubhead(
                key = CommercialKeys.BusinessTypeKey,
                firstText = TextValue.TextRes(R.string.create_object_business_type),
                secondText = TextValue.Value(listOf(item.businessType)),
                firstTextWithRequired = true,
            )
        }

        // This spacer separates the estate-type group from the address group.
        elements += SpacingElement()

        elements += CellElement.TinySubhead(
            key = CommercialKeys.CityKey,
            firstText = TextValue.TextRes(R.string.shared_city_simple),
            secondText = TextValue.Strings(listOf(item.city.title)),
            firstTextWithRequired = true,
        )

        // The safe calls on district and street leave the value empty while nothing is picked.
        // Their error flags come from their own keys.
        elements += CellElement.TinySubhead(
            key = CommercialKeys.DistrictKey,
            firstText = TextValue.TextRes(R.string.shared_district),
            secondText = TextValue.Strings(listOfNotNull(item.district?.title)),
            isError = CommercialKeys.DistrictKey in fieldsWithError,
            firstTextWithRequired = true,
        )

        elements += CellElement.TinySubhead(
            key = CommercialKeys.StreetKey,
            firstText = TextValue.TextRes(R.string.shared_street_simple),
            secondText = TextValue.Strings(listOfNotNull(item.street?.title)),
            isError = CommercialKeys.StreetKey in fieldsWithError,
            firstTextWithRequired = true,
        )

        // LAND_COMMERCIAL skips the house number field. The fields below it still render for every
        // estate type.
        if (item.estateType != EstateType.LAND_COMMERCIAL) {
            elements += TextFieldElement(
                key = CommercialKeys.HouseNumberKey,
                inputType = InputType.TEXT,
                text = item.houseNumber,
                hintRes = R.string.shared_house_number,
                isError = CommercialKeys.HouseNumberKey in fieldsWithError,
                bottomContainerHeight = R.dimen.spacing_m,
            )
        }

        // The cadastral number field is always present. Besides the hint, it shows a helper text.
        elements += TextFieldElement(
            key = CommercialKeys.CadastralNumberKey,
            inputType = InputType.TEXT,
            text = item.cadastralNumber,
            hintRes = R.string.shared_cadastral_number,
            helperRes = R.string.filter_by_estate_cadastral_number_helper_text,
            isError = CommercialKeys.CadastralNumberKey in fieldsWithError,
            bottomContainerHeight = R.dimen.spacing_m,
        )

        // Latitude and longitude share one two-field row keyed CoordinatesKey. Its per-field error
        // flags are looked up under LatitudeKey and LongitudeKey instead, so validation must
        // report those two keys to mark either field. Null values become "" and show as empty
        // inputs. Both fields share the same numeric cap and six-digit fractional limit.
        elements += RangeElement.FloatText(
            key = CommercialKeys.CoordinatesKey,
            firstPlaceholder = R.string.shared_latitude,
            secondPlaceholder = R.string.shared_longitude,
            range = Range(
                from = RangeText.RangeString(item.latitude ?: ""),
                to = RangeText.RangeString(item.longitude ?: ""),
            ),
            maxNumber = 180L,
            maxRemainderLength = 6,
            formatStyle = RangeFormatStyle.STRING_FLOAT,
            firstHasError = CommercialKeys.LatitudeKey in fieldsWithError,
            secondHasError = CommercialKeys.LongitudeKey in fieldsWithError,
            firstIsRequired = item.isCoordinatesRequired,
            secondIsRequired = item.isCoordinatesRequired,
        )

        elements += SpacingElement()

        // The line's string resource is passed through as nullable, so with no line selected
        // TextRes receives null.
        elements += CellElement.TinySubhead(
            key = CommercialKeys.LineKey,
            firstText = TextValue.TextRes(R.string.filter_by_line_title),
            secondText = TextValue.TextRes(item.line?.stringRes),
            isError = CommercialKeys.LineKey in fieldsWithError,
            firstTextWithRequired = true,
        )

        // This switch has no error flag and is not checked against fieldsWithError.
        elements += SwitcherCellElement(
            key = CommercialKeys.SeparateEntrance,
            title = R.string.shared_separate_entrance,
            isChecked = item.isSeparateEntrance,
        )

        // A taller trailing spacer ends the list after the last row.
        elements += SpacingElement(dimenRes = R.dimen.item_height_xxh)

        return elements
    }

    companion object
}
