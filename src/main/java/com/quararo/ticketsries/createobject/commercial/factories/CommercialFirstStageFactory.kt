/*
 * Turns one CommercialFirstStageUi snapshot into the ordered list of screen elements for the first
 * step of a commercial-object form. The factory holds only the error keys given at construction,
 * and each element built with an error key is flagged when that key is in the list. Three inputs
 * decide which rows appear: estateType, isCommercialLand and ticketType. Land objects get a plot
 * number and skip the placement, entrance and floor rows, while other objects get a house and room
 * pair. Spacers separate the groups, and a taller spacer closes the list.
 */
package com.quararo.ticketsries.createobject.commercial.factories

import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.IconValue
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.AddressKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.BusinessKindKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.CadastralNumberKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.EstateTypeKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.FloorKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.HouseNumberKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.HouseNumberNumberRoomKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.LineKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.NumFloorsKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.NumberRoomKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.PlacementKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.PlotNumberKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.SelectOnMapKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.SeparateEntrance
import com.quararo.ticketsries.createobject.commercial.ui.CommercialFirstStageUi

/**
 * fieldsWithErrors is only read, through `in` checks, so a duplicate key has no extra effect and
 * an empty list leaves every element without an error flag.
 */
class CommercialFirstStageFactory(
    private val fieldsWithErrors: List<ScreenElementKey>,
) {
    /**
     * Builds a new list on each call, and the order of the add calls is the order of the elements
     * in the returned list; nothing from an earlier call is reused.
     */
    fun create(item: CommercialFirstStageUi): List<ScreenElement> {
        val elements = mutableListOf<ScreenElement>()
        elements.add(SpacingElement())
        // The estate type row never sets isError. When no type is chosen, estateType is null, so
        // the let yields null instead of a one-element list.
        elements.add(
            CellElement.TinySubhead(
                key = EstateTypeKey,
                firstText = TextValue.TextRes(R.string.shared_estate_type),
                isClickable = true,
                secondText = TextValue.ValueSpace(item.estateType?.let { listOf(it) }),
            ),
        )
        // A null estateType is not BUSINESS, so the business kind row is left out until BUSINESS
        // is chosen.
        if (item.estateType == ObjectType.BUSINESS) {
            val key = BusinessKindKey
            elements.add(
                CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(R.string.create_object_business_type),
                    isError = key in fieldsWithErrors,
                    isClickable = true,
                    secondText = TextValue.ValueSpace(item.businessType?.let { listOf(it) }),
                ),
            )
        }
        elements.add(SpacingElement())
        // The run block scopes `key`, so later branches can declare their own `key` without
        // clashing.
        run {
            val key = AddressKey
            elements.add(
                CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(R.string.shared_city_locality_street),
                    secondText = TextValue.Text(item.address),
                    isError = key in fieldsWithErrors,
                    isClickable = true,
                ),
            )
        }
        // Land takes a single free-text plot number field in place of the house and room pair
        // below.
        if (item.isCommercialLand) {
            val key = PlotNumberKey
            elements.add(
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT,
                    text = item.plotNumber,
                    hintRes = R.string.filter_by_land,
                    isError = key in fieldsWithErrors,
                    isEnabled = true,
                ),
            )
        } else {
            // Only the pair carries a key (HouseNumberNumberRoomKey), but each inner field checks
            // its own key for errors. An error under HouseNumberKey alone flags only the house
            // half, and an error filed under the pair key flags neither half.
            run {
                val key = HouseNumberNumberRoomKey
                elements.add(
                    PairTextFieldsElement(
                        key = key,
                        firstTextFieldElement = TextFieldElement(
                            inputType = InputType.TEXT,
                            text = item.houseNumber,
                            hintRes = R.string.shared_house_simple,
                            isError = HouseNumberKey in fieldsWithErrors,
                            isEnabled = true,
                        ),
                        secondTextFieldElement = TextFieldElement(
                            inputType = InputType.TEXT,
                            text = item.numberRoom,
                            hintRes = R.string.shared_number,
                            isError = NumberRoomKey in fieldsWithErrors,
                            isEnabled = true,
                        ),
                    ),
                )
            }
        }
        // The map button is added for land and non-land alike. Its title and zero bottom margin
        // come from the com.quararo.chatriesui resources.
        elements.add(
            ButtonElement.Secondary(
                key = SelectOnMapKey,
                textButton = TextValue.TextRes(com.quararo.chatriesui.R.string.shared_select_on_the_map),
                iconButton = IconValue.IconDrawableRes(R.drawable.ic_place_filled),
                iconButtonColor = ColorDesc.accentDynamicNormal,
                isEnabled = true,
                paddingBottom = com.quararo.chatriesui.R.dimen.spacing_empty,
            ),
        )
        // This spacer is added even when the cadastral field below is skipped, and it is followed
        // by the one after that field.
        elements.add(SpacingElement())
        // Shown only for a SELL ticket whose estateType is not BUSINESS. A SELL ticket with no
        // type chosen still shows it, because null != BUSINESS holds, while any other ticket type
        // hides it.
        if (item.ticketType == TicketType.SELL && item.estateType != ObjectType.BUSINESS) {
            run {
                val key = CadastralNumberKey
                elements.add(
                    TextFieldElement(
                        key = key,
                        inputType = InputType.TEXT,
                        text = item.cadastralNumber,
                        hintRes = R.string.shared_cadastral_number,
                        helperRes = R.string.filter_by_estate_cadastral_number_helper_text,
                        isError = key in fieldsWithErrors,
                        isEnabled = true,
                    ),
                )
            }
        }
        // When the cadastral field is skipped, this spacer comes right after the previous one, so
        // two spacings sit in a row.
        elements.add(SpacingElement())
        // Placement applies only to objects that are not land; the line row after it is added in
        // every case.
        if (!item.isCommercialLand) {
            val key = PlacementKey
            elements.add(
                CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(R.string.filter_by_placement_title),
                    isError = key in fieldsWithErrors,
                    isClickable = true,
                    secondText = TextValue.ValueSpace(item.placement?.let { listOf(it) }),
                ),
            )
        }
        elements.add(
            CellElement.TinySubhead(
                key = LineKey,
                firstText = TextValue.TextRes(R.string.filter_by_line_title),
                isError = LineKey in fieldsWithErrors,
                isClickable = true,
                secondText = TextValue.ValueSpace(item.line?.let { listOf(it) }),
            ),
        )
        // Objects that are not land also get the separate-entrance switch and the two numeric
        // floor fields, in that order.
        if (!item.isCommercialLand) {
            val key = SeparateEntrance
            elements.add(
                SwitcherCellElement(
                    key = key,
                    isChecked = item.separateEntrance,
                    title = R.string.shared_separate_entrance,
                ),
            )
            // numFloors?.toString() passes null rather than the text "null" when no count is set.
            // maxLength = 3 caps input at three characters, so at most 999.
            run {
                val key = NumFloorsKey
                elements.add(
                    TextFieldElement(
                        key = key,
                        inputType = InputType.NUMERIC,
                        text = item.numFloors?.toString(),
                        hintRes = R.string.shared_storeys,
                        isError = key in fieldsWithErrors,
                        maxLength = 3,
                        isEnabled = true,
                    ),
                )
            }
            elements.add(
                TextFieldElement(
                    key = FloorKey,
                    inputType = InputType.NUMERIC,
                    text = item.floor?.toString(),
                    hintRes = R.string.shared_floor_simple,
                    isError = FloorKey in fieldsWithErrors,
                    maxLength = 3,
                    isEnabled = true,
                ),
            )
        }
        // The closing spacer uses the taller item_height_xxh dimension instead of the default
        // spacing.
        elements.add(
            SpacingElement(
                dimenRes = R.dimen.item_height_xxh,
            )
        )
        return elements
    }
}
