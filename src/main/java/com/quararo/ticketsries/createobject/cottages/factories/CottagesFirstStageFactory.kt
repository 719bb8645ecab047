/*
 * Builds the ordered list of elements for the first stage of the cottage form from a
 * CottagesFirstStageUi snapshot. Each input is marked as an error when its key appears in the list
 * passed to the constructor. Three flags on the item choose the layout: whether it is a land plot,
 * whether its estate type is TOWNHOUSE, and whether the ticket is SELL. Land plots stop after the
 * cadastral block, so floors, rooms, wall and repair are only built for non-land items. Every
 * returned list, whatever the branch, ends with the tall spacing element.
 */
package com.quararo.ticketsries.createobject.cottages.factories

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.IconValue
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.cottages.CottageKeys
import com.quararo.ticketsries.createobject.cottages.ui.CottagesFirstStageUi

/**
 * Keys found only by membership checks (`in`) while building, so order and duplicates don't
 * matter; an empty list renders every field without an error state.
 */
internal class CottagesFirstStageFactory(private val fieldsWithErrors: List<ScreenElementKey>) {

    /**
     * The first apply fills the list and may leave early through return@apply; the chained second
     * apply still runs afterwards, so the closing item_height_xxh spacing is appended for land
     * plots too.
     */
    fun create(item: CottagesFirstStageUi): List<ScreenElement> = mutableListOf<ScreenElement>().apply {
        add(SpacingElement())

        // The estate type cell takes no error flag; a null estateType passes null into ValueSpace
        // rather than an empty list.
        add(
            CellElement.TinySubhead(
                key = CottageKeys.EstateTypeKey,
                firstText = TextValue.TextRes(R.string.shared_estate_type),
                secondText = TextValue.ValueSpace(item.estateType?.let { listOf(it) }),
            ),
        )

        add(SpacingElement())

        // Address is displayed as plain text in a cell, not as an editable field, but can still be
        // flagged by AddressKey.
        add(
            CellElement.TinySubhead(
                key = CottageKeys.AddressKey,
                firstText = TextValue.TextRes(R.string.shared_city_locality_street),
                secondText = TextValue.Text(item.address),
                isError = CottageKeys.AddressKey in fieldsWithErrors,
            ),
        )

        // For non-land items the house and plot inputs share one row under the combined
        // HouseNumberPlotNumberKey, yet each half is flagged by its own key. Land items get a lone
        // plot input keyed PlotNumberKey. An error on PlotNumberKey therefore shows in either
        // layout.
        if (item.isLandCottages.not()) add(
            PairTextFieldsElement(
                key = CottageKeys.HouseNumberPlotNumberKey,
                firstTextFieldElement = TextFieldElement(
                    inputType = InputType.TEXT,
                    text = item.houseNumber,
                    isError = CottageKeys.HouseNumberKey in fieldsWithErrors,
                    hintRes = R.string.shared_house_simple,
                ),
                secondTextFieldElement = TextFieldElement(
                    inputType = InputType.TEXT,
                    text = item.plotNumber,
                    hintRes = R.string.filter_by_land,
                    isError = CottageKeys.PlotNumberKey in fieldsWithErrors,
                ),
            ),
        ) else add(
            TextFieldElement(
                key = CottageKeys.PlotNumberKey,
                inputType = InputType.TEXT,
                text = item.plotNumber,
                hintRes = R.string.filter_by_land,
                isError = CottageKeys.PlotNumberKey in fieldsWithErrors,
            ),
        )

        // Only for TOWNHOUSE; flatNumber is turned into text with ?.toString(), so a null number
        // leaves the field empty instead of showing "null"; input is capped at 6 characters.
        if (item.estateType == ObjectType.TOWNHOUSE) add(
            TextFieldElement(
                key = CottageKeys.FlatNumberKey,
                inputType = InputType.NUMERIC,
                text = item.flatNumber?.toString(),
                hintRes = R.string.estate_type_flat,
                isError = CottageKeys.FlatNumberKey in fieldsWithErrors,
                maxLength = 6,
            ),
        )

        // The map button has no error state and zero bottom padding, so it sits directly above the
        // following spacing.
        add(
            ButtonElement.Secondary(
                key = CottageKeys.SelectOnMapKey,
                textButton = TextValue.TextRes(R.string.shared_select_on_the_map),
                iconButton = IconValue.IconDrawableRes(R.drawable.ic_place_filled),
                iconButtonColor = ColorDesc.accentDynamicNormal,
                paddingBottom = R.dimen.spacing_empty,
            ),
        )

        add(SpacingElement())

        // The cadastral number input exists only for SELL tickets; for other ticket types its key
        // never appears on screen.
        if (item.ticketType == TicketType.SELL) add(
            TextFieldElement(
                key = CottageKeys.CadastralNumberKey,
                inputType = InputType.TEXT,
                text = item.cadastralNumber,
                hintRes = R.string.shared_cadastral_number,
                helperRes = R.string.filter_by_estate_cadastral_number_helper_text,
                isError = CottageKeys.CadastralNumberKey in fieldsWithErrors,
            ),
        )

        // Land plots have no building characteristics
        if (item.isLandCottages) return@apply

        // Reached only for non-land items because of the early return above.
        add(SpacingElement())

        // Floors and rooms are numeric inputs capped at 3 characters each; null counts render as
        // empty fields.
        add(
            TextFieldElement(
                key = CottageKeys.NumFloorsKey,
                inputType = InputType.NUMERIC,
                text = item.numFloors?.toString(),
                hintRes = R.string.shared_storeys,
                isError = CottageKeys.NumFloorsKey in fieldsWithErrors,
                maxLength = 3,
            ),
        )

        add(
            TextFieldElement(
                key = CottageKeys.NumRoomsKey,
                inputType = InputType.NUMERIC,
                text = item.numRooms?.toString(),
                hintRes = R.string.mortgage_online_roominess,
                isError = CottageKeys.NumRoomsKey in fieldsWithErrors,
                maxLength = 3,
            ),
        )

        // Unlike the other cells, a missing wall is not passed as null: it becomes a one-element
        // list holding an empty string, e.g. wall = null gives listOf("").
        add(
            CellElement.TinySubhead(
                key = CottageKeys.WallKey,
                firstText = TextValue.TextRes(R.string.shared_wall_material),
                secondText = TextValue.Strings(listOf(item.wall?.title ?: String.empty())),
                isError = CottageKeys.WallKey in fieldsWithErrors,
            ),
        )

        // Repair follows the ValueSpace pattern, so a null repair passes null through.
        add(
            CellElement.TinySubhead(
                key = CottageKeys.RepairKey,
                firstText = TextValue.TextRes(R.string.shared_keep),
                secondText = TextValue.ValueSpace(item.repair?.let { listOf(it) }),
                isError = CottageKeys.RepairKey in fieldsWithErrors,
            ),
        )
    }.apply { add(SpacingElement(dimenRes = R.dimen.item_height_xxh)) }
}
