/*
 * Turns one FilterElementKey into the FilterElement that the search filter screen shows for it,
 * filled in from the current SearchFilter values. createFromKey runs inside with(filter), so each
 * bare `this.` read in the branches is a SearchFilter property. Options supply lists, hints and
 * counters, and defaultCity is the baseline the address check compares against. Most branches
 * build one of a few element kinds: a switch, a numeric or date range, a two-line row with a
 * summary and a close icon, or a text field. Keys with no branch fall through to SpacingElement,
 * so an unmapped key becomes a gap rather than an error.
 */
package com.veltario.filter.filteradapter

import com.core.models.data.filter.City
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.MetroTimeType
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.SearchFilter
import com.veltario.filter.ab.ABRecommendTitleColor
import com.veltario.filter.filteradapter.elements.BigSpacingElement
import com.veltario.filter.filteradapter.elements.Count
import com.veltario.filter.filteradapter.elements.DateRangeFilterElement
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.EditTextFilterElement
import com.veltario.filter.filteradapter.elements.EstateClassTypeFilterElement
import com.veltario.filter.filteradapter.elements.FormatStyle
import com.veltario.filter.filteradapter.elements.InputType
import com.veltario.filter.filteradapter.elements.ObjectsNearSeekFilterElement
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.filteradapter.elements.RangeFilterElement
import com.veltario.filter.filteradapter.elements.RoomsFilterElement
import com.veltario.filter.filteradapter.elements.SelectedAddress
import com.veltario.filter.filteradapter.elements.SelectedArea
import com.veltario.filter.filteradapter.elements.SelectedRealtor
import com.veltario.filter.filteradapter.elements.SharedPropertyType
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.filter.filteradapter.elements.SurfaceSpacingElement
import com.veltario.filter.filteradapter.elements.SwitcherFilterElement
import com.veltario.filter.filteradapter.elements.TenantActionFilterElement
import com.veltario.filter.filteradapter.elements.Value
import com.veltario.uikit.text.field.TextFieldItem

/**
 * Keeps only the three constructor references and no mutable state of its own. The filter is read
 * on every call and nothing is copied up front, so each element reflects that object's values at
 * the moment createFromKey runs. Each branch with a constructor call returns a fresh element. The
 * spacing branches return the same object on every call.
 */
class SearchFilterElementsFactory(
    private val filter: SearchFilter,
    private val options: Options,
    private val defaultCity: City,
) : ElementFactory {
    /**
     * One `when` over the key decides both the element type and its contents. For most two-line
     * rows the close icon is shown when the filter value differs from its empty or default state.
     * A new key needs its own branch here; without one it renders as a plain SpacingElement.
     */
    override fun createFromKey(key: FilterElementKey): FilterElement = with(filter) {
        when (key) {
            // A null generalSearch becomes an empty string, so the field never receives null. The
            // field is built with isEditable = false, and its hint comes from
            // options.searchParams, not a string resource. bottomContainerHeight is set to
            // spacing_empty, which gives a zero-height area under the field.
            FilterElementKey.GENERAL_SEARCH -> EditTextFilterElement(
                key = key,
                text = this.generalSearch ?: String.empty(),
                inputType = InputType.TEXT_NO_SUGGESTIONS,
                isEditable = false,
                topPadding = R.dimen.spacing_h,
                leftItem = TextFieldItem.IconRes(
                    resId = R.drawable.ic_search,
                    tintDesc = ColorDesc.accentNormal,
                ),
                hint = options.searchParams,
                bottomContainerHeight = R.dimen.spacing_empty,
            )

            // Every class from options is offered, and `class` is the one already chosen.
            FilterElementKey.CLASS_TYPES -> EstateClassTypeFilterElement(
                key = key,
                classes = options.estateClasses,
                selectedClass = this.`class`
            )

            // Room count and the studio flag go into a single element, so both selections are
            // shown and changed in one row and not as two separate rows.
            FilterElementKey.ROOMS_WITH_STUDIO -> RoomsFilterElement(
                key = key,
                roomsCount = this.roomsCount,
                isStudio = this.isStudio
            )

            // Summary rows like this show only how many items are selected. With three apartments
            // chosen the row gets Count(3) and a visible close icon; with an empty collection it
            // gets Count(0) and the icon is hidden. The title resource is the same one the TYPE
            // row uses.
            FilterElementKey.NEW_COMPLEX_APARTMENTS -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_estate_type,
                selectedParam = Count(this.newComplexApartments.size),
                closeIconVisible = this.newComplexApartments.isNotEmpty()
            )

            // PRICE is the only RangeFilterElement here that receives options. The other range
            // rows leave that argument to the constructor's default.
            FilterElementKey.PRICE -> RangeFilterElement(
                key = key,
                title = R.string.shared_price,
                range = this.price,
                options = options
            )

            // The range is passed on unchanged, so any bounds already set in the filter appear as
            // the row's starting values.
            FilterElementKey.SQUARE -> RangeFilterElement(
                key = key,
                title = R.string.shared_area,
                range = this.square
            )

            FilterElementKey.FLOOR_NUMBER -> RangeFilterElement(
                key = key,
                title = R.string.shared_floor_simple,
                range = this.floorNumber,
            )

            FilterElementKey.FLOORS_COUNT -> RangeFilterElement(
                key = key,
                title = R.string.shared_storeys,
                range = this.floorsCount,
            )

            // The switch state is the firstFloor value as stored in the filter, passed through
            // without change. The same direct mapping holds for EXCLUDE_LAST with lastFloor.
            FilterElementKey.EXCLUDE_FIRST -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_all_but_first,
                isChecked = this.firstFloor
            )

            FilterElementKey.EXCLUDE_LAST -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_all_but_last,
                isChecked = this.lastFloor
            )

            FilterElementKey.FROM_BUILDER -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_from_developer,
                isChecked = this.fromBuilder
            )

            FilterElementKey.FROM_SHAREHOLDER -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_from_shareholder,
                isChecked = this.fromShareholder
            )

            FilterElementKey.FROM_CONTRACTOR -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_from_contractor,
                isChecked = this.fromContractor
            )

            FilterElementKey.WITH_DISCOUNT -> SwitcherFilterElement(
                key = key,
                title = R.string.filter_by_has_discount,
                isChecked = this.withDiscount,
            )

            FilterElementKey.ESCROW -> SwitcherFilterElement(
                key = key,
                title = R.string.filter_by_escrow,
                isChecked = this.escrow,
            )

            // BUILD_YEAR is the only range given FormatStyle.YEAR. All other ranges here use the
            // constructor's default format.
            FilterElementKey.BUILD_YEAR -> RangeFilterElement(
                key = key,
                title = R.string.shared_build_year,
                range = this.buildYear,
                formatStyle = FormatStyle.YEAR
            )

            FilterElementKey.KITCHEN_SQUARE -> RangeFilterElement(
                key = key,
                title = R.string.shared_kitchen_square,
                range = this.squareKitchen
            )

            // sharedPropertyType may be null, and it is wrapped as it is. The close icon shows
            // only when a value is set, so null means nothing is chosen.
            FilterElementKey.SHARED_PROPERTY_TYPE -> DoubleLineFilterElement(
                key = key,
                title = R.string.mnemonic_flats,
                selectedParam = SharedPropertyType(this.sharedPropertyType),
                closeIconVisible = this.sharedPropertyType != null
            )

            FilterElementKey.SERIES -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_series,
                selectedParam = Count(this.series.size),
                closeIconVisible = this.series.isNotEmpty()
            )

            FilterElementKey.TYPE -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_estate_type,
                selectedParam = Count(this.types.size),
                closeIconVisible = this.types.isNotEmpty()
            )

            FilterElementKey.NEWCOMPLEXES -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_new_complex_name,
                selectedParam = Count(this.newComplexes.size),
                closeIconVisible = this.newComplexes.isNotEmpty()
            )

            FilterElementKey.REPAIRS -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_repair,
                selectedParam = Count(this.repairs.size),
                closeIconVisible = this.repairs.isNotEmpty()
            )
            FilterElementKey.GAS -> DoubleLineFilterElement(
                key = key,
                title = R.string.filter_gas,
                selectedParam = Count(this.gas.size),
                closeIconVisible = this.gas.isNotEmpty()
            )
            FilterElementKey.PLACEMENT -> DoubleLineFilterElement(
                key = key,
                title = R.string.filter_by_placement_title,
                selectedParam = Count(this.placements.size),
                closeIconVisible = this.placements.isNotEmpty()
            )
            FilterElementKey.LINE -> DoubleLineFilterElement(
                key = key,
                title = R.string.filter_by_line_title,
                selectedParam = Count(this.lines.size),
                closeIconVisible = this.lines.isNotEmpty()
            )
            FilterElementKey.WINDOWS -> DoubleLineFilterElement(
                key = key,
                title = R.string.objects_estate_windows,
                selectedParam = Count(this.windows.size),
                closeIconVisible = this.windows.isNotEmpty()
            )
            FilterElementKey.LIQUIDITY_SEARCH -> DoubleLineFilterElement(
                key = key,
                title = R.string.objects_estate_liquidity,
                selectedParam = Count(this.likvid.size),
                closeIconVisible = this.likvid.isNotEmpty()
            )
            FilterElementKey.EXCHANGE -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_exchangeable,
                isChecked = this.exchange
            )
            // The address row counts as changed when the city differs from defaultCity or any part
            // of the address is filled in. For example, the default city with empty tracts,
            // districts and streets and null house, land, corpus and building values hides the
            // icon. Setting only houseNumber is enough to show it. Any new address field must be
            // added to this chain, or the row will look unchanged when only that field is set.
            FilterElementKey.ADDRESS -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_address,
                selectedParam = SelectedAddress(this.address),
                closeIconVisible = this.address.city != defaultCity
                        || this.address.tracts.isNotEmpty()
                        || this.address.districts.isNotEmpty()
                        || this.address.streets.isNotEmpty()
                        || this.address.houseNumber != null
                        || this.address.landNumber != null
                        || this.address.corpus != null
                        || this.address.building != null
            )
            FilterElementKey.FILLING -> DoubleLineFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_furniture,
                selectedParam = Count(this.filling.size),
                closeIconVisible = this.filling.isNotEmpty()
            )
            FilterElementKey.SHORT_PERIOD -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_short_period,
                isChecked = this.shortPeriod,
            )
            FilterElementKey.READY -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_house_is_ready,
                isChecked = this.ready,
            )
            // The count is the total number of quarters across all deadlines, not the number of
            // deadlines. Two deadlines with 2 and 3 quarters give Count(5). Deadlines whose
            // quarter lists are all empty give 0 and hide the close icon. The sum is computed
            // twice, once for the label and once for the icon test.
            FilterElementKey.DEADLINES -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_deadline_simple,
                selectedParam = Count(this.deadlines.sumOf { it.quarters.size }),
                closeIconVisible = this.deadlines.sumOf { it.quarters.size } > 0
            )
            FilterElementKey.BUILDERS -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_builder,
                selectedParam = Count(this.builders.size),
                closeIconVisible = this.builders.isNotEmpty()
            )
            FilterElementKey.INSTALLMENT -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_installment_possible,
                isChecked = this.installment,
            )
            FilterElementKey.SQUARE_LAND -> RangeFilterElement(
                key = key,
                title = R.string.shared_plot_area,
                range = this.squareLand
            )
            FilterElementKey.DISTANCE_TO_CENTER -> RangeFilterElement(
                key = key,
                title = R.string.shared_distance_to_center,
                range = this.distanceToCenter
            )
            FilterElementKey.IN_CITY -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_in_border_city,
                isChecked = this.inCity
            )
            FilterElementKey.COTTAGE_VILLAGES -> DoubleLineFilterElement(
                key = key,
                title = R.string.cottage_village_heading,
                selectedParam = Count(this.cottageVillages.size),
                closeIconVisible = this.cottageVillages.isNotEmpty()
            )
            FilterElementKey.PURPOSE -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_purpose,
                selectedParam = Count(this.purpose.size),
                closeIconVisible = this.purpose.isNotEmpty()
            )
            FilterElementKey.HEATING -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_heating,
                selectedParam = Count(this.heating.size),
                closeIconVisible = this.heating.isNotEmpty()
            )
            FilterElementKey.ELECTRICITY -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_electricity,
                selectedParam = Count(this.electricity.size),
                closeIconVisible = this.electricity.isNotEmpty()
            )
            FilterElementKey.WATER_SUPPLY -> DoubleLineFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_plumbing,
                selectedParam = Count(this.plumbing.size),
                closeIconVisible = this.plumbing.isNotEmpty()
            )
            FilterElementKey.CANALIZATION -> DoubleLineFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_sewerage,
                selectedParam = Count(this.canalization.size),
                closeIconVisible = this.canalization.isNotEmpty()
            )
            FilterElementKey.EXTRA_BUILDING -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_extra_building,
                selectedParam = Count(this.extraBuilding.size),
                closeIconVisible = this.extraBuilding.isNotEmpty()
            )
            FilterElementKey.RURAL_MORTGAGE -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_rural_mortgage,
                isChecked = this.ruralMortgage,
            )
            FilterElementKey.SURVEY -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_survey,
                isChecked = this.survey,
            )
            FilterElementKey.START_SALE -> SwitcherFilterElement(
                key = key,
                title = R.string.filter_start_sale,
                isChecked = this.startSale,
            )
            FilterElementKey.UNFINISHED -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_unfinished,
                isChecked = this.unfinished
            )
            FilterElementKey.HAS_TENANT -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_has_renter,
                isChecked = this.hasTenant,
            )
            FilterElementKey.MULTILEVEL -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_multilevel,
                isChecked = this.multilevel,
            )
            FilterElementKey.KITCHEN_LIVING -> SwitcherFilterElement(
                key = key,
                title = R.string.flat_layout_kitchen_living,
                isChecked = this.kitchenLiving,
            )
            FilterElementKey.WALL_GROUPS -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_wall_material,
                selectedParam = Count(this.wallGroups.size),
                closeIconVisible = this.wallGroups.isNotEmpty()
            )
            // This key and WALL_COTTAGES both read wallCottages and use the same title. They build
            // rows with the same content that differ only in the key passed back.
            FilterElementKey.WALL_COTTAGES_GROUPS -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_wall_material,
                selectedParam = Count(this.wallCottages.size),
                closeIconVisible = this.wallCottages.isNotEmpty()
            )
            FilterElementKey.WALL_COTTAGES -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_wall_material,
                selectedParam = Count(this.wallCottages.size),
                closeIconVisible = this.wallCottages.isNotEmpty()
            )
            FilterElementKey.METRO_STATIONS -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_metro,
                selectedParam = Count(this.metroStations.size),
                closeIconVisible = this.metroStations.isNotEmpty()
            )
            // timeToMetro is wrapped in a one-item list for Value. The close icon is hidden only
            // while the value equals MetroTimeType.NOT_CHOSEN; any other choice shows it.
            FilterElementKey.TIME_TO_METRO_STATION -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_distance_from_metro,
                selectedParam = Value(listOf(this.timeToMetro)),
                closeIconVisible = this.timeToMetro != MetroTimeType.NOT_CHOSEN
            )
            FilterElementKey.HAS_BALCONY -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_balcony,
                isChecked = this.hasBalcony,
            )
            FilterElementKey.PARKING -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_parking,
                selectedParam = Count(this.parking.size),
                closeIconVisible = this.parking.isNotEmpty()
            )
            FilterElementKey.AMENITY -> DoubleLineFilterElement(
                key = key,
                title = R.string.filter_by_amenity,
                selectedParam = Count(this.amenity.size),
                closeIconVisible = this.amenity.isNotEmpty()
            )
            FilterElementKey.WITH_CHILDREN -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_with_children,
                isChecked = this.withChildren,
            )
            FilterElementKey.WITH_ANIMALS -> SwitcherFilterElement(
                key = key,
                title = R.string.objects_estate_characteristic_with_animals,
                isChecked = this.withAnimals,
            )
            FilterElementKey.IS_MY_OBJECTS -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_my_objects,
                isChecked = this.isMyObjects,
            )
            // The title style depends on ABRecommendTitleColor.isAccent(): Headline_Accent when it
            // returns true, Subhead otherwise. takeIf keeps the counter only when it is above
            // zero. A null or 0 count gives no counter, and a count of 4 shows 4.
            FilterElementKey.MY_RECOMMENDATIONS -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_recommendations,
                titleAppearance = if (ABRecommendTitleColor.isAccent()) R.style.Headline_Accent else R.style.Subhead,
                counter = options.recommendationsCount?.takeIf { it > 0 },
                isChecked = this.isMyRecommendations,
            )
            // The status is wrapped in a one-item list like timeToMetro. EstateStatus.ACTIVE is
            // the value treated as unchanged, so any other status shows the close icon.
            FilterElementKey.STATUS -> DoubleLineFilterElement(
                key = key,
                title = R.string.filter_by_object_status,
                selectedParam = Value(listOf(this.status)),
                closeIconVisible = this.status != EstateStatus.ACTIVE
            )
            // The three date rows (sale, rent, create) pass their filter range as it is, with only
            // the title differing.
            FilterElementKey.DATE_SALE -> DateRangeFilterElement(
                key = key,
                title = R.string.shared_sold_date,
                range = this.dateSale,
            )
            FilterElementKey.DATE_RENT -> DateRangeFilterElement(
                key = key,
                title = R.string.shared_rent_date,
                range = this.dateRent,
            )
            FilterElementKey.DATE_CREATE -> DateRangeFilterElement(
                key = key,
                title = R.string.shared_date_create,
                range = this.dateCreate,
            )
            FilterElementKey.HAS_PHOTOS -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_has_photos,
                isChecked = this.hasPhotos,
            )
            FilterElementKey.HAS_LAYOUT -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_has_layouts,
                isChecked = this.hasLayouts,
            )
            // The label and the close icon come from different fields. The label uses realtorName,
            // with null becoming an empty string. The icon depends only on realtorCode, so a code
            // with no name shows an empty label but a visible icon.
            FilterElementKey.REALTOR -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_realtor,
                selectedParam = SelectedRealtor(this.realtorName ?: ""),
                closeIconVisible = this.realtorCode != null
            )
            // The codes are joined with the default ", " separator, so [12, 34] becomes "12, 34"
            // and an empty list gives "". The field uses the NUMERIC_LIST input type for a list of
            // codes.
            FilterElementKey.OBJECT_CODES -> EditTextFilterElement(
                key = key,
                text = this.listCodes.joinToString(),
                hintRes = R.string.shared_object_codes,
                inputType = InputType.NUMERIC_LIST,
                topPadding = R.dimen.spacing_h,
            )
            // This row reads the same listCodes as OBJECT_CODES and is joined the same way. It
            // differs in hint, in the NUMERIC input type and in having a helper text.
            FilterElementKey.OBJECT_CODE -> EditTextFilterElement(
                key = key,
                text = this.listCodes.joinToString(),
                hintRes = R.string.shared_object_code,
                inputType = InputType.NUMERIC,
                topPadding = R.dimen.spacing_h,
                helperRes = R.string.filter_by_estate_code_helper,
            )
            // A null cadastralNumber is shown as an empty string, and the field carries its own
            // helper text resource.
            FilterElementKey.CADASTRAL_NUMBER -> EditTextFilterElement(
                key = key,
                text = this.cadastralNumber ?: String.empty(),
                hintRes = R.string.shared_cadastral_number,
                inputType = InputType.TIME,
                topPadding = R.dimen.spacing_h,
                helperRes = R.string.filter_by_estate_cadastral_number_helper_text,
            )
            // The filter's action is passed straight through, and the element needs nothing from
            // options.
            FilterElementKey.TENANT_ACTION -> TenantActionFilterElement(
                key = key,
                action = this.action
            )
            // The switch reads two states of the same value. It is on only for Enabled and shows
            // loading only for Loading, so for any other state it is off and not loading.
            FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_near_with_me,
                subtitle = R.string.shared_near_specified_radius,
                isChecked = this.objectsNearWithMe is ObjectsNearWithMe.Enabled,
                isLoading = this.objectsNearWithMe is ObjectsNearWithMe.Loading
            )
            // The radius is read only from an Enabled state. Enabled with radius 1200F gives
            // 1200F; Loading or any other state falls back to 500F.
            FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK -> ObjectsNearSeekFilterElement(
                key = key,
                radius = (this.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.radius ?: 500F,
            )
            // A drawn polygon and an Enabled near-me search both count as a selected area. Either
            // one sets isAreaSelected and shows the close icon, since both use the same condition.
            FilterElementKey.SELECT_AREA -> DoubleLineFilterElement(
                key = key,
                title = R.string.shared_select_area_on_map,
                selectedParam = SelectedArea(
                    isAreaSelected = this.polygon != null
                            || this.objectsNearWithMe is ObjectsNearWithMe.Enabled,
                ),
                closeIconVisible = this.polygon != null
                        || this.objectsNearWithMe is ObjectsNearWithMe.Enabled,
            )
            // This is one of only two switches here with a subtitle; the other is the near-me
            // switch.
            FilterElementKey.IS_COTTAGE_VILLAGE -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_in_cottage_village,
                subtitle = R.string.shared_offer_from_builder,
                isChecked = this.isCottageVillage,
            )
            // The garage switches each map one boolean from the filter to its own title, with no
            // counter, subtitle or loading state.
            FilterElementKey.GARAGE_WATER_SUPPLY -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_water_supply,
                isChecked = this.hasWaterSupply,
            )
            FilterElementKey.GARAGE_ELECTRICITY -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_electricity,
                isChecked = this.hasElectricity,
            )
            FilterElementKey.GARAGE_HEATING -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_heating,
                isChecked = this.hasHeating,
            )
            FilterElementKey.GARAGE_VENTILATION -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_ventilation,
                isChecked = this.hasVentilation,
            )
            FilterElementKey.GARAGE_CELLAR -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_cellar,
                isChecked = this.hasCellar,
            )
            FilterElementKey.GARAGE_INSPECTION_PIT -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_inspection_pit,
                isChecked = this.hasInspectionPit,
            )
            FilterElementKey.GARAGE_SECURITY -> SwitcherFilterElement(
                key = key,
                title = R.string.shared_all_day_security,
                isChecked = this.hasSecurity,
            )
            // These spacing branches return objects, not new instances, so every call gives the
            // same instance. The final else branch returns SpacingElement for every key not
            // handled above.
            FilterElementKey.BIG_SPACING -> BigSpacingElement
            FilterElementKey.WHITE_SPACING -> SurfaceSpacingElement
            else -> SpacingElement
        }
    }
}
