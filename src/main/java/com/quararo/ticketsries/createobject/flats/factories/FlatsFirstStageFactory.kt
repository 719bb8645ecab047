/*
 * Builds the ordered list of screen elements for the first step of creating a flat listing. It
 * reads the current values from a FlatsFirstStageUi and flags a field as in error when its key is
 * in fieldsWithErrors. Elements are appended in display order: estate type, address, the house and
 * flat pair, the map button, the entrance and a closing spacer. Both constructor lists are read
 * again on every call to create.
 */
package com.quararo.ticketsries.createobject.flats.factories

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
import com.veltario.models.data.`object`.create.CreateObjectField
import com.veltario.models.data.`object`.create.CreateObjectKey
import com.veltario.models.data.`object`.create.isRequiredByKey
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.flats.FlatKeys.AddressKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.EntranceKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.EstateTypeKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.FlatNumberKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.HouseNumberFlatNumberKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.HouseNumberKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.SelectOnMapKey
import com.quararo.ticketsries.createobject.flats.ui.FlatsFirstStageUi

/**
 * creatingFields only decides whether the flat number is required. fieldsWithErrors is only tested
 * with contains, so a key listed twice has the same effect as one listed once.
 */
class FlatsFirstStageFactory(
    private val creatingFields: List<CreateObjectField>,
    private val fieldsWithErrors: List<ScreenElementKey>,
) {

    /**
     * Returns a new list on each call and only reads the item. Nullable values are passed through
     * as null (estate type, flat number) or turned into an empty string (entrance).
     */
    fun create(item: FlatsFirstStageUi): List<ScreenElement> {
        // A leading spacer comes first, so the first real element is at index 1. apply returns
        // this same list once every add has run.
        return mutableListOf<ScreenElement>(SpacingElement()).apply {
            // The estate type is wrapped in a one-element list when set and passed as null when
            // nothing is chosen. Its title is marked required.
            add(
                CellElement.TinySubhead(
                    key = EstateTypeKey,
                    firstText = TextValue.TextRes(R.string.shared_estate_type),
                    secondText = TextValue.ValueSpace(item.estateType?.let { listOf(it) }),
                    firstTextWithRequired = true,
                ),
            )

            add(SpacingElement())

            // The address is shown as plain text and flagged when AddressKey is among the error
            // keys.
            add(
                CellElement.TinySubhead(
                    key = AddressKey,
                    firstText = TextValue.TextRes(R.string.shared_city_locality_street),
                    secondText = TextValue.Text(item.address),
                    firstTextWithRequired = true,
                    isError = fieldsWithErrors.contains(AddressKey),
                ),
            )

            // The pair has its own key, but each half is flagged by its own key (HouseNumberKey or
            // FlatNumberKey). Validation must therefore report those sub-keys for an error to
            // show. The house number is always required. The flat number is required only when
            // creatingFields marks ADDRESS_FLAT as required, and it is shown via toString, so 12
            // becomes "12".
            add(
                PairTextFieldsElement(
                    key = HouseNumberFlatNumberKey,
                    firstTextFieldElement = TextFieldElement(
                        inputType = InputType.TEXT,
                        text = item.houseNumber,
                        hintRes = R.string.shared_house_simple,
                        isRequired = true,
                        isError = fieldsWithErrors.contains(HouseNumberKey),
                    ),
                    secondTextFieldElement = TextFieldElement(
                        hintRes = R.string.shared_flat,
                        text = item.flatNumber?.toString(),
                        maxLength = 6,
                        isRequired = creatingFields.isRequiredByKey(CreateObjectKey.ADDRESS_FLAT),
                        isError = fieldsWithErrors.contains(FlatNumberKey),
                    ),
                ),
            )

            // The map button is always enabled and takes the shared spacing_empty dimension as its
            // top padding.
            add(
                ButtonElement.Secondary(
                    key = SelectOnMapKey,
                    textButton = TextValue.TextRes(com.quararo.chatriesui.R.string.shared_select_on_the_map),
                    iconButton = IconValue.IconDrawableRes(R.drawable.ic_place_filled),
                    iconButtonColor = ColorDesc.accentDynamicNormal,
                    isEnabled = true,
                    paddingTop = com.quararo.chatriesui.R.dimen.spacing_empty,
                ),
            )

            add(SpacingElement())

            // The entrance uses orEmpty, so a missing entrance gives "" where a missing flat
            // number above gives null. It is a NUMERIC field with maxLength 3.
            add(
                TextFieldElement(
                    key = EntranceKey,
                    inputType = InputType.NUMERIC,
                    hintRes = R.string.flat_entrance,
                    text = item.entranceNumber?.toString().orEmpty(),
                    maxLength = 3,
                    isRequired = true,
                    isError = fieldsWithErrors.contains(EntranceKey),
                    topPadding = R.dimen.spacing_h,
                ),
            )

            // A trailing spacer sized by item_height_xxh closes the list.
            add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        }
    }
}
