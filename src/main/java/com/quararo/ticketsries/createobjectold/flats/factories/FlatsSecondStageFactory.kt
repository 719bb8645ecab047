/*
 * Turns one FlatsSecondStageUi snapshot into the ordered list of screen elements for the second
 * form stage. The list has a house block (wall, series, storeys, build year) and then a flat block
 * (price, rooms, layout, areas, floor, repair, balcony), each under a headline. The list order is
 * the on-screen order. Two item fields decide what appears: tenantAction adds or drops fields and
 * changes the price input type, and per-field flags on the item decide editability and required
 * state. Each keyed field is marked as an error when its key is in the constructor's
 * fieldsWithError list; no other state is kept between calls.
 */
package com.quararo.ticketsries.createobjectold.flats.factories

import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.numbers.orMax
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi

/**
 * The error keys are fixed per instance and are read again on every create call, so highlighting
 * matches the list's contents at call time.
 */
class FlatsSecondStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    /**
     * Every call builds a new list from the given item only, so the screen reflects edits only
     * after create is called again with an updated item.
     */
    fun create(item: FlatsSecondStageUi): List<ScreenElement> = buildList {
        add(SpacingElement())

        add(
            SingleLineElement(
                textRes = R.string.create_object_house_information,
                textStyleRes = R.style.Headline
            )
        )

        add(
            CellElement.TinySubhead(
                key = FlatKeys.WallKey,
                firstText = TextValue.TextRes(R.string.shared_wall_material),
                secondText = TextValue.Strings(listOfNotNull(item.wall?.name)),
                isError = fieldsWithError.contains(FlatKeys.WallKey)
            )
        )

        // The series cell exists only for sales; for any other tenantAction it is left out and
        // cannot be flagged as an error.
        if (item.tenantAction == TenantAction.SALE)
            add(
                CellElement.TinySubhead(
                    key = FlatKeys.SeriesKey,
                    firstText = TextValue.TextRes(R.string.shared_series),
                    secondText = TextValue.Strings(listOfNotNull(item.series?.name)),
                    isError = fieldsWithError.contains(FlatKeys.SeriesKey)
                )
            )

        add(
            TextFieldElement(
                key = FlatKeys.FloorsCountKey,
                inputType = InputType.NUMERIC,
                text = item.floorsCount,
                hintRes = R.string.shared_storeys,
                isError = fieldsWithError.contains(FlatKeys.FloorsCountKey),
                isRequired = true,
                isEditable = item.isEditableFloorsCount,
                topPadding = R.dimen.spacing_m
            )
        )

        // Build year is asked only for rentals, so a SALE form gets series but no build year, and
        // a RENT form gets the reverse.
        if (item.tenantAction == TenantAction.RENT)
            add(
                TextFieldElement(
                    key = FlatKeys.BuildYear,
                    inputType = InputType.NUMERIC,
                    text = item.buildYear,
                    hintRes = R.string.shared_build_year,
                    isError = fieldsWithError.contains(FlatKeys.BuildYear),
                    isRequired = true
                )
            )

        add(SpacingElement())

        add(
            SingleLineElement(
                textRes = R.string.create_object_flat_information,
                textStyleRes = R.style.Headline,
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.PriceKey,
                inputType =
                    if (item.tenantAction == TenantAction.RENT) InputType.DECIMAL
                    else InputType.PRICE,
                text = item.price,
                hintRes = R.string.shared_price_thousand,
                isError = fieldsWithError.contains(FlatKeys.PriceKey),
                isRequired = true
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.RoomsCountKey,
                inputType = InputType.NUMERIC,
                text = item.roomsCount,
                hintRes = R.string.shared_rooms_count,
                isError = fieldsWithError.contains(FlatKeys.RoomsCountKey),
                isRequired = true
            )
        )

        add(
            CellElement.TinySubhead(
                key = FlatKeys.LayoutKey,
                firstText = TextValue.TextRes(R.string.shared_layout),
                secondText = TextValue.Value(listOf(item.layout)),
                isError = fieldsWithError.contains(FlatKeys.LayoutKey)
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.AreaKey,
                inputType =  InputType.DECIMAL,
                text = item.area,
                hintRes = R.string.shared_area,
                isError = fieldsWithError.contains(FlatKeys.AreaKey),
                isRequired = item.isRequiredTotalArea,
                topPadding = R.dimen.spacing_m
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.AreaLivingKey,
                inputType =  InputType.DECIMAL,
                text = item.livingArea,
                hintRes = R.string.shared_area_living,
                isError = fieldsWithError.contains(FlatKeys.AreaLivingKey),
                isRequired = item.isRequiredLivingArea
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.AreaKitchenKey,
                inputType =  InputType.DECIMAL,
                text = item.kitchenArea,
                hintRes = R.string.filter_square_kitchen,
                isError = fieldsWithError.contains(FlatKeys.AreaKitchenKey),
                isRequired = item.isRequiredKitchenArea
            )
        )

        add(
            TextFieldElement(
                key = FlatKeys.FloorKey,
                inputType =  InputType.NUMERIC,
                text = item.floor,
                hintRes = R.string.shared_floor_simple,
                isError = fieldsWithError.contains(FlatKeys.FloorKey),
                isRequired = true,
                // the floor is limited by the number of storeys, if known
                maxNumber = item.floorsCount?.toLongOrNull().orMax()
            )
        )

        add(
            CellElement.TinySubhead(
                key = FlatKeys.RepairKey,
                firstText = TextValue.TextRes(R.string.shared_repair),
                secondText = TextValue.Value(listOfNotNull(item.repair)),
                isError = fieldsWithError.contains(FlatKeys.RepairKey)
            )
        )

        add(
            CellElement.TinySubhead(
                key = FlatKeys.BalconyKey,
                firstText = TextValue.TextRes(R.string.objects_estate_characteristic_balcony),
                secondText = TextValue.Value(listOf(item.balcony)),
            )
        )

        // The taller closing spacing leaves room after the last cell at the bottom of the list.
        add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
    }
}
