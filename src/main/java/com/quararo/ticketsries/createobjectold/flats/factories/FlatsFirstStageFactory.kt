/*
 * Turns a FlatsFirstStageUi snapshot into the ordered list of screen elements for the first stage
 * of a flat form, with list order being display order. The factory keeps the keys of fields that
 * failed validation and flags each matching cell or text field as an error. Which rows appear
 * depends on tenantAction and sharedPropertyType: rent drops the property-type switcher and the
 * entrance field, while shared property swaps house and flat number for builder, house and
 * flat-on-floor rows. create only reads its input and builds a fresh list, so it can be re-run on
 * every state change.
 */
package com.quararo.ticketsries.createobjectold.flats.factories

import com.core.models.data.control.SharedPropertySegments
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.toSharedPropertySegments
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi

/**
 * fieldsWithError is only tested with the in operator per element, so an empty list shows every
 * field without error and duplicate keys change nothing.
 */
internal class FlatsFirstStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {
    /**
     * For example, a RENT item with FLATS type and no metro yields spacing, estate type, spacing,
     * city, district, street, spacing, container spacing, house number, flat number, cadastral
     * number, spacing_h and the bottom spacing.
     */
    fun create(item: FlatsFirstStageUi): List<ScreenElement> {
        return buildList {
            add(SpacingElement())
            // listOfNotNull makes a null estateType show an empty second text rather than failing.
            add(
                CellElement.TinySubhead(
                    key = FlatKeys.EstateTypeKey,
                    firstText = TextValue.TextRes(R.string.shared_estate_type),
                    secondText = TextValue.Value(listOfNotNull(item.estateType)),
                    isError = FlatKeys.EstateTypeKey in fieldsWithError
                )
            )
            add(SpacingElement())
            // The switcher is skipped for rent, and its selected segment is derived from
            // sharedPropertyType through toSharedPropertySegments.
            if (item.tenantAction != TenantAction.RENT) {
                add(
                    SegmentedControlSwitcherElement(
                        key = FlatKeys.SharedPropertyKey,
                        items = listOf(SharedPropertySegments.FLATS, SharedPropertySegments.SHARED_PROPERTY),
                        selectedItem = item.sharedPropertyType.toSharedPropertySegments()
                    )
                )
                add(SpacingElement())
            }
            // City is read without a null check and passes no isError, so the city row is never
            // highlighted even when CityKey is in fieldsWithError.
            add(
                CellElement.TinySubhead(
                    key = FlatKeys.CityKey,
                    firstText = TextValue.TextRes(R.string.shared_city_simple),
                    secondText = TextValue.Strings(listOf(item.city.title))
                )
            )
            // A missing district, and likewise a missing metro station, street, builder or gp,
            // shows an empty value instead of throwing.
            add(
                CellElement.TinySubhead(
                    key = FlatKeys.DistrictKey,
                    firstText = TextValue.TextRes(R.string.shared_district),
                    secondText = TextValue.Strings(listOfNotNull(item.district?.title)),
                    isError = FlatKeys.DistrictKey in fieldsWithError
                )
            )
            // The metro row exists only when hasMetroStation is true, so MetroKey errors are
            // invisible for cities without metro.
            if (item.hasMetroStation) {
                add(
                    CellElement.TinySubhead(
                        key = FlatKeys.MetroKey,
                        firstText = TextValue.TextRes(R.string.shared_metro),
                        secondText = TextValue.Strings(listOfNotNull(item.metroStation?.name)),
                        isError = FlatKeys.MetroKey in fieldsWithError
                    )
                )
            }
            add(
                CellElement.TinySubhead(
                    key = FlatKeys.StreetKey,
                    firstText = TextValue.TextRes(R.string.shared_street_simple),
                    secondText = TextValue.Strings(listOfNotNull(item.street?.title)),
                    isError = FlatKeys.StreetKey in fieldsWithError
                )
            )
            add(SpacingElement())
            // Builder and house-number rows replace the street-level house and flat inputs for
            // shared property; the house-number cell shows gp's name.
            if (item.sharedPropertyType == SharedPropertyType.SHARED_PROPERTY) {
                add(
                    CellElement.TinySubhead(
                        key = FlatKeys.BuilderKey,
                        firstText = TextValue.TextRes(R.string.shared_builder),
                        secondText = TextValue.Strings(listOfNotNull(item.builder?.name)),
                        isError = FlatKeys.BuilderKey in fieldsWithError
                    )
                )
                add(
                    CellElement.TinySubhead(
                        key = FlatKeys.GpKey,
                        firstText = TextValue.TextRes(R.string.shared_house_number),
                        secondText = TextValue.Strings(listOfNotNull(item.gp?.name)),
                        isError = FlatKeys.GpKey in fieldsWithError
                    )
                )
                add(SpacingElement())
                // This container-colored spacing sits directly above the first text field in both
                // branches, so the inputs start after the same gap.
                add(SpacingElement(dimenRes = R.dimen.spacing_xm, backgroundColorRes = ColorDesc.bgContainer))
                add(
                    TextFieldElement(
                        key = FlatKeys.FlatOnFloorKey,
                        inputType = InputType.NUMERIC,
                        text = item.flatOnFloor,
                        hintRes = R.string.create_object_flat_on_platform,
                        isRequired = true,
                        isError = (FlatKeys.FlatOnFloorKey in fieldsWithError)
                    )
                )
            } else {
                // The else branch covers every sharedPropertyType other than SHARED_PROPERTY, not
                // just FLATS.
                add(SpacingElement(dimenRes = R.dimen.spacing_xm, backgroundColorRes = ColorDesc.bgContainer))
                add(
                    TextFieldElement(
                        key = FlatKeys.HouseNumberKey,
                        inputType = InputType.TEXT,
                        hintRes = R.string.shared_house_number,
                        helperRes = R.string.create_object_example_house_number,
                        text = item.houseNumber,
                        isRequired = true,
                        isError = (FlatKeys.HouseNumberKey in fieldsWithError)
                    )
                )
                add(
                    TextFieldElement(
                        key = FlatKeys.FlatNumberKey,
                        inputType = InputType.NUMERIC,
                        hintRes = R.string.shared_flat,
                        text = item.flatNumber,
                        isRequired = true,
                        isError = (FlatKeys.FlatNumberKey in fieldsWithError)
                    )
                )
            }
            // Entrance input is capped at two characters by maxLength, so values like 99 fit but
            // 100 cannot be typed.
            if (item.tenantAction != TenantAction.RENT) {
                add(
                    TextFieldElement(
                        key = FlatKeys.EntranceKey,
                        inputType = InputType.NUMERIC,
                        hintRes = R.string.create_object_entrance,
                        text = item.entranceNumber,
                        maxLength = 2,
                        isRequired = true,
                        isError = (FlatKeys.EntranceKey in fieldsWithError)
                    )
                )
            }
            // Cadastral number appears only when the type is exactly FLATS, and unlike the other
            // inputs its required flag comes from the item rather than being fixed to true.
            if (item.sharedPropertyType == SharedPropertyType.FLATS) {
                add(
                    TextFieldElement(
                        key = FlatKeys.CadastralNumberKey,
                        inputType = InputType.TEXT,
                        hintRes = R.string.shared_cadastral_number,
                        helperRes = R.string.filter_by_estate_cadastral_number_helper_text,
                        text = item.cadastralNumber,
                        isRequired = item.isRequiredCadastralNumber,
                        isError = (FlatKeys.CadastralNumberKey in fieldsWithError)
                    )
                )
                add(SpacingElement(dimenRes = R.dimen.spacing_h))
            }
            // This bottom spacing is always appended last, whatever branches ran above.
            add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        }
    }
}
