/*
 * Builds the ordered list of screen elements for the first step of a garage form from a
 * GarageFirstStageUi snapshot. The factory holds only the keys of fields to flag as errors. create
 * appends elements in a fixed sequence: estate type and address cells, then one of two layouts
 * chosen by isCarSpace, then a tall trailing spacer. Every error flag is a plain membership check
 * against fieldsWithErrors, so changing which fields are highlighted means building the list again
 * with different keys.
 */
package com.quararo.ticketsries.createobject.garages.factories

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ColorDesc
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
import com.quararo.chatriesui.R as ChatriesUiR
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.garages.GarageKeys
import com.quararo.ticketsries.createobject.garages.ui.GarageFirstStageUi

/**
 * Keys of fields to render in error state. Only contains is used, so order and duplicates have no
 * effect, and an empty list marks nothing as an error.
 */
internal class GarageFirstStageFactory(private val fieldsWithErrors: List<ScreenElementKey>) {


    /**
     * Returns a new list on each call and caches nothing, so the output depends only on item and
     * fieldsWithErrors.
     */
    fun create(item: GarageFirstStageUi): List<ScreenElement> {
        val items = mutableListOf<ScreenElement>()
        items.add(SpacingElement())

        // The estate type is wrapped in a one-element list when present and passed as null
        // otherwise. Unlike the address cell below, this cell sets no error flag.
        items.add(
            CellElement.TinySubhead(
                key = GarageKeys.EstateTypeKey,
                firstText = TextValue.TextRes(R.string.shared_estate_type),
                secondText = TextValue.ValueSpace(item.estateType?.let { listOf(it) }),
                firstTextWithRequired = true
            )
        )

        items.add(SpacingElement())

        items.add(
            CellElement.TinySubhead(
                key = GarageKeys.AddressKey,
                firstText = TextValue.TextRes(R.string.shared_city_locality_street),
                secondText = TextValue.Text(item.address),
                isError = fieldsWithErrors.contains(GarageKeys.AddressKey),
                firstTextWithRequired = true
            )
        )

        // Car spaces get paired house and box fields plus a placement cell. Any other item gets a
        // single house field and, for sales only, a cadastral number field.
        if (item.isCarSpace) {
            // The pair has its own key, but each inner field checks its error against
            // HouseNumberKey or BoxNumberKey, so either half can be flagged alone. The box number
            // is capped at 5 characters.
            items.add(
                PairTextFieldsElement(
                    key = GarageKeys.HouseNumberBoxNumberKey,
                    firstTextFieldElement = TextFieldElement(
                        inputType = InputType.TEXT,
                        text = item.houseNumber,
                        hintRes = R.string.shared_house_simple,
                        isError = fieldsWithErrors.contains(GarageKeys.HouseNumberKey),
                    ),
                    secondTextFieldElement = TextFieldElement(
                        inputType = InputType.TEXT,
                        text = item.boxNumber,
                        hintRes = R.string.shared_box,
                        isError = fieldsWithErrors.contains(GarageKeys.BoxNumberKey),
                        maxLength = 5,
                    )
                )
            )
            // The map button appears in both branches with the same key and differs only in its
            // icon color.
            items.add(
                ButtonElement.Secondary(
                    key = GarageKeys.SelectOnMapKey,
                    textButton = TextValue.TextRes(ChatriesUiR.string.shared_select_on_the_map),
                    iconButton = IconValue.IconDrawableRes(R.drawable.ic_place_filled),
                    iconButtonColor = ColorDesc.accentDynamicNormal,
                    paddingTop = ChatriesUiR.dimen.spacing_empty
                )
            )
            items.add(SpacingElement())
            // Placement is marked required and is shown only for car spaces.
            items.add(
                CellElement.TinySubhead(
                    key = GarageKeys.PlacementGarageKey,
                    firstText = TextValue.TextRes(R.string.filter_by_placement_title),
                    secondText = TextValue.ValueSpace(item.placementGarage?.let { listOf(it) }),
                    isError = fieldsWithErrors.contains(GarageKeys.PlacementGarageKey),
                    firstTextWithRequired = true
                )
            )
        } else {

            items.add(
                TextFieldElement(
                    key = GarageKeys.HouseNumberKey,
                    inputType = InputType.TEXT,
                    text = item.houseNumber,
                    hintRes = R.string.shared_house_simple,
                    isError = fieldsWithErrors.contains(GarageKeys.HouseNumberKey)
                )
            )

            items.add(
                ButtonElement.Secondary(
                    key = GarageKeys.SelectOnMapKey,
                    textButton = TextValue.TextRes(ChatriesUiR.string.shared_select_on_the_map),
                    iconButton = IconValue.IconDrawableRes(R.drawable.ic_place_filled),
                    iconButtonColor = ColorDesc.accentNormal,
                    paddingTop = ChatriesUiR.dimen.spacing_empty
                )
            )
            // A car space never reaches this check, so a car space being sold shows no cadastral
            // field. A non-car-space item with any ticket type other than SELL skips it too.
            if (item.ticketType == TicketType.SELL) {
                items.add(SpacingElement())
                items.add(
                    TextFieldElement(
                        key = GarageKeys.CadastralNumberKey,
                        inputType = InputType.TEXT,
                        text = item.cadastralNumber,
                        hintRes = R.string.shared_cadastral_number,
                        isError = fieldsWithErrors.contains(GarageKeys.CadastralNumberKey),
                        helperRes = R.string.filter_by_estate_cadastral_number_helper_text
                    )
                )
            }
        }
        // Trailing spacer, added in both branches, that uses a larger height resource than the
        // default spacers.
        items.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))

        return items
    }
}
