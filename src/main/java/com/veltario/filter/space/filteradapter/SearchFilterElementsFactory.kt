/*
 * Builds one filter-screen element per FilterElementKey from the current SpaceSearchFilter. The
 * caller asks createFromKey for a key, and the when expression picks the element type: a text
 * field, switch, numeric range, date range, two-line summary row or a spacer. It then fills that
 * element from the matching filter fields. Options supplies hints, class choices and price
 * settings, and defaultOffice is the baseline for deciding whether an address counts as chosen.
 * The factory only reads the filter and keeps no state of its own, so each call reflects the
 * filter values at the moment it runs.
 */
package com.veltario.filter.space.filteradapter

import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.filter.R
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.BigSpacingElement
import com.veltario.filter.filteradapter.elements.ClassTypeFilterElement
import com.veltario.filter.filteradapter.elements.Count
import com.veltario.filter.filteradapter.elements.DateRangeFilterElement
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.EditTextFilterElement
import com.veltario.filter.filteradapter.elements.FormatStyle
import com.veltario.filter.filteradapter.elements.GPCategoryType
import com.veltario.filter.filteradapter.elements.InputType
import com.veltario.filter.filteradapter.elements.ObjectsNearSeekFilterElement
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.filteradapter.elements.RangeFilterElement
import com.veltario.filter.filteradapter.elements.RoomsFilterElement
import com.veltario.filter.filteradapter.elements.SelectedArea
import com.veltario.filter.filteradapter.elements.SelectedRealtor
import com.veltario.filter.filteradapter.elements.SelectedSpaceAddress
import com.veltario.filter.filteradapter.elements.SpaceValue
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.filter.filteradapter.elements.SurfaceSpacingElement
import com.veltario.filter.filteradapter.elements.SwitcherFilterElement
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.filteradapter.elements.OperationTypeFilterElement
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.uikit.text.field.TextFieldItem

/**
 * Holds only its three constructor inputs. Because nothing is cached, calling createFromKey again
 * after the filter changes yields elements built from the new values.
 */
internal class SearchFilterElementsFactory(
    private val filter: SpaceSearchFilter,
    private val options: Options,
    private val defaultOffice: Office,
) : ElementFactory {

    /**
     * Every key not listed below falls to the final else and yields a plain SpacingElement, so a
     * new key shows up as an empty gap until a branch is added for it. Many branches follow one
     * pattern: a DoubleLineFilterElement with Count of the selected items, and a close icon
     * exactly when that collection is non-empty.
     */
    override fun createFromKey(key: FilterElementKey): FilterElement = when (key) {
        // A null generalSearch becomes an empty string. The field is built with isEditable false,
        // the hint comes from options.searchParams, and the bottom container height is set to the
        // empty spacing dimension.
        FilterElementKey.GENERAL_SEARCH -> EditTextFilterElement(
            key,
            filter.generalSearch.orEmpty(),
            inputType = InputType.TEXT_NO_SUGGESTIONS,
            hint = options.searchParams,
            isEditable = false,
            topPadding = R.dimen.spacing_h,
            leftItem = TextFieldItem.IconRes(resId = R.drawable.ic_search, tintDesc = ColorDesc.accentNormal),
            bottomContainerHeight = R.dimen.spacing_empty
        )
        // Offers options.objectClasses as the choices and passes filter.class_2 as the current
        // selection, so the options must be ready before this key is requested.
        FilterElementKey.CLASS_TYPES -> ClassTypeFilterElement(
            key,
            options.objectClasses,
            filter.class_2
        )
        // Room count and the studio flag go into one element, so both values appear together in a
        // single row.
        FilterElementKey.ROOMS_WITH_STUDIO -> RoomsFilterElement(
            key,
            filter.roomsCount,
            filter.isStudio
        )
        // Shows how many levels are selected. For example, three chosen levels give Count(3) and a
        // visible close icon, while an empty list gives Count(0) and no icon.
        FilterElementKey.LEVELS_COUNT -> DoubleLineFilterElement(
            key,
            title = R.string.shared_number_of_levels,
            selectedParam = Count(filter.levels.size),
            closeIconVisible = filter.levels.isNotEmpty(),
        )
        // Uses the same title resource as TYPE but reads newComplexApartments rather than types,
        // so the two rows look alike yet are bound to different lists.
        FilterElementKey.NEW_COMPLEX_APARTMENTS -> DoubleLineFilterElement(
            key,
            title = R.string.shared_estate_type,
            selectedParam = Count(filter.newComplexApartments.size),
            closeIconVisible = filter.newComplexApartments.isNotEmpty(),
        )
        // PRICE is the only range branch that receives options. SQUARE, FLOOR_NUMBER, FLOORS_COUNT
        // and the others leave that argument at the element's default.
        FilterElementKey.PRICE -> RangeFilterElement(
            key,
            title = R.string.shared_price,
            range = filter.price,
            options = options,
        )
        FilterElementKey.SQUARE -> RangeFilterElement(
            key,
            title = R.string.shared_area,
            range = filter.square,
        )
        FilterElementKey.FLOOR_NUMBER -> RangeFilterElement(
            key,
            title = R.string.shared_floor_simple,
            range = filter.floorNumber,
        )
        FilterElementKey.FLOORS_COUNT -> RangeFilterElement(
            key,
            title = R.string.shared_storeys,
            range = filter.floorsCount,
        )
        // Switch rows copy a boolean flag from the filter into isChecked. This one and
        // EXCLUDE_LAST read the two separate flags notFirstFloor and notLastFloor.
        FilterElementKey.EXCLUDE_FIRST -> SwitcherFilterElement(
            key,
            title = R.string.shared_all_but_first,
            isChecked = filter.notFirstFloor,
        )
        FilterElementKey.EXCLUDE_LAST -> SwitcherFilterElement(
            key,
            title = R.string.shared_all_but_last,
            isChecked = filter.notLastFloor,
        )
        FilterElementKey.FROM_BUILDER -> SwitcherFilterElement(
            key,
            title = R.string.shared_from_developer,
            isChecked = filter.fromBuilder,
        )
        FilterElementKey.FROM_SHAREHOLDER -> SwitcherFilterElement(
            key,
            title = R.string.shared_from_shareholder,
            isChecked = filter.fromShareholder,
        )
        FilterElementKey.FROM_CONTRACTOR -> SwitcherFilterElement(
            key,
            title = R.string.shared_from_contractor,
            isChecked = filter.fromContractor,
        )
        // The title here comes from the filter_ string group rather than shared_, while the
        // checked state still mirrors a plain boolean flag.
        FilterElementKey.WITH_DISCOUNT -> SwitcherFilterElement(
            key,
            title = R.string.filter_by_has_discount,
            isChecked = filter.withDiscount,
        )
        FilterElementKey.KITCHEN_SQUARE -> RangeFilterElement(
            key,
            title = R.string.shared_kitchen_square,
            range = filter.squareKitchen,
        )
        // The only range given FormatStyle.YEAR, so build-year bounds are formatted as years
        // instead of using the default style of the other ranges.
        FilterElementKey.BUILD_YEAR -> RangeFilterElement(
            key,
            title = R.string.shared_build_year,
            range = filter.buildYear,
            formatStyle = FormatStyle.YEAR,
        )
        // gpCategory is nullable. The close icon depends on it being non-null rather than on a
        // collection size, and the raw value is wrapped in GPCategoryType for display.
        FilterElementKey.SHARED_PROPERTY_TYPE -> DoubleLineFilterElement(
            key,
            title = R.string.shared_category,
            selectedParam = GPCategoryType(filter.gpCategory),
            closeIconVisible = filter.gpCategory != null,
        )
        FilterElementKey.SERIES -> DoubleLineFilterElement(
            key,
            title = R.string.shared_series,
            selectedParam = Count(filter.series.size),
            closeIconVisible = filter.series.isNotEmpty(),
        )
        FilterElementKey.TYPE -> DoubleLineFilterElement(
            key,
            title = R.string.shared_estate_type,
            selectedParam = Count(filter.types.size),
            closeIconVisible = filter.types.isNotEmpty(),
        )
        // Same count pattern as above: a road list of two entries shows Count(2) with a close
        // icon.
        FilterElementKey.ROAD -> DoubleLineFilterElement(
            key,
            title = R.string.shared_roads,
            selectedParam = Count(filter.roads.size),
            closeIconVisible = filter.roads.isNotEmpty(),
        )
        FilterElementKey.NEWCOMPLEXES -> DoubleLineFilterElement(
            key,
            title = R.string.shared_new_complex_name,
            selectedParam = Count(filter.newComplexesIds.size),
            closeIconVisible = filter.newComplexesIds.isNotEmpty(),
        )
        FilterElementKey.REPAIRS -> DoubleLineFilterElement(
            key,
            title = R.string.shared_repair,
            selectedParam = Count(filter.repairs.size),
            closeIconVisible = filter.repairs.isNotEmpty(),
        )
        FilterElementKey.GAS -> DoubleLineFilterElement(
            key,
            title = R.string.filter_gas,
            selectedParam = Count(filter.gas.size),
            closeIconVisible = filter.gas.isNotEmpty(),
        )
        FilterElementKey.PLACEMENT -> DoubleLineFilterElement(
            key,
            title = R.string.filter_by_placement_title,
            selectedParam = Count(filter.placements.size),
            closeIconVisible = filter.placements.isNotEmpty(),
        )

        // Line and placement selections use the filter_by_ title resources, but the counting and
        // close-icon rule are the same as the other list rows.
        FilterElementKey.LINE -> DoubleLineFilterElement(
            key,
            title = R.string.filter_by_line_title,
            selectedParam = Count(filter.lines.size),
            closeIconVisible = filter.lines.isNotEmpty(),
        )

        FilterElementKey.WINDOWS -> DoubleLineFilterElement(
            key,
            title = R.string.objects_estate_windows,
            selectedParam = Count(filter.windows.size),
            closeIconVisible = filter.windows.isNotEmpty(),
        )

        FilterElementKey.EXCHANGE -> SwitcherFilterElement(
            key,
            title = R.string.shared_exchangeable,
            isChecked = filter.exchange,
        )
        // The close icon appears when any part of the address differs from the baseline. That
        // covers the first-or-default office not equal to defaultOffice, any non-empty direction,
        // locality, district, micro-district, quarter, complex or street list, or a house that is
        // neither null nor empty. If the office matches the default and all of those are empty,
        // the icon stays hidden.
        FilterElementKey.ADDRESS -> DoubleLineFilterElement(
            key,
            title = R.string.shared_address,
            selectedParam = SelectedSpaceAddress(filter.address),
            closeIconVisible =
            filter.address.offices.getFirstOrDefault() != defaultOffice ||
                    filter.address.directions.isNotEmpty() ||
                    filter.address.localities.isNotEmpty() ||
                    filter.address.districts.isNotEmpty() ||
                    filter.address.microDistricts.isNotEmpty() ||
                    filter.address.quarters.isNotEmpty() ||
                    filter.address.complexes.isNotEmpty() ||
                    filter.address.streets.isNotEmpty() ||
                    filter.address.house.isNotNullOrEmpty()
        )
        // Furniture filling follows the list-count rule. Note that the trailing comma is omitted
        // here and in RENTAL_PERIOD, which does not change behaviour.
        FilterElementKey.FILLING -> DoubleLineFilterElement(
            key,
            title = R.string.objects_estate_characteristic_furniture,
            selectedParam = Count(filter.filling.size),
            closeIconVisible = filter.filling.isNotEmpty()
        )
        FilterElementKey.RENTAL_PERIOD -> DoubleLineFilterElement(
            key,
            title = R.string.shared_rental_period,
            selectedParam = Count(filter.rentalPeriods.size),
            closeIconVisible = filter.rentalPeriods.isNotEmpty()
        )
        FilterElementKey.READY -> SwitcherFilterElement(
            key,
            title = R.string.shared_house_is_ready,
            isChecked = filter.ready,
        )
        // Counts quarters across all deadlines, not the deadlines themselves. For example, one
        // deadline with two quarters plus another with one gives Count(3) and a visible icon,
        // while deadlines that all have empty quarter lists give zero and no icon.
        FilterElementKey.DEADLINES -> DoubleLineFilterElement(
            key,
            title = R.string.shared_deadline_simple,
            selectedParam = Count(filter.deadlines.sumOf { it.quarters.size }),
            closeIconVisible = filter.deadlines.sumOf { it.quarters.size } > 0,
        )
        FilterElementKey.BUILDERS -> DoubleLineFilterElement(
            key,
            title = R.string.shared_builder,
            selectedParam = Count(filter.buildersIds.size),
            closeIconVisible = filter.buildersIds.isNotEmpty(),
        )
        FilterElementKey.INSTALLMENT -> SwitcherFilterElement(
            key,
            title = R.string.shared_installment_possible,
            isChecked = filter.installment,
        )
        // Land plot area is a plain range with default formatting, the same as SQUARE and
        // KITCHEN_SQUARE.
        FilterElementKey.SQUARE_LAND -> RangeFilterElement(
            key,
            title = R.string.shared_plot_area,
            range = filter.squareLand,
        )
        // The only range that sets maxLength, passing 5 for the distance-to-centre inputs. Every
        // other range uses the element's default.
        FilterElementKey.DISTANCE_TO_CENTER -> RangeFilterElement(
            key,
            title = R.string.shared_distance_to_center,
            range = filter.distanceToCenter,
            maxLength = 5
        )
        FilterElementKey.IN_CITY -> SwitcherFilterElement(
            key,
            title = R.string.objects_estate_characteristic_in_border_city,
            isChecked = filter.inCity,
        )
        // Purpose, heating, electricity, water supply, sewerage and extra building each show the
        // size of their own list, and each shows a close icon once that list has an entry.
        FilterElementKey.PURPOSE -> DoubleLineFilterElement(
            key,
            title = R.string.shared_purpose,
            selectedParam = Count(filter.purpose.size),
            closeIconVisible = filter.purpose.isNotEmpty(),
        )
        FilterElementKey.HEATING -> DoubleLineFilterElement(
            key,
            title = R.string.shared_heating,
            selectedParam = Count(filter.heating.size),
            closeIconVisible = filter.heating.isNotEmpty(),
        )
        FilterElementKey.ELECTRICITY -> DoubleLineFilterElement(
            key,
            title = R.string.shared_electricity,
            selectedParam = Count(filter.electricity.size),
            closeIconVisible = filter.electricity.isNotEmpty(),
        )
        FilterElementKey.WATER_SUPPLY -> DoubleLineFilterElement(
            key,
            title = R.string.objects_estate_characteristic_plumbing,
            selectedParam = Count(filter.waterSupply.size),
            closeIconVisible = filter.waterSupply.isNotEmpty(),
        )
        FilterElementKey.CANALIZATION -> DoubleLineFilterElement(
            key,
            title = R.string.objects_estate_characteristic_sewerage,
            selectedParam = Count(filter.sewerage.size),
            closeIconVisible = filter.sewerage.isNotEmpty(),
        )
        FilterElementKey.EXTRA_BUILDING -> DoubleLineFilterElement(
            key,
            title = R.string.shared_extra_building,
            selectedParam = Count(filter.extraBuilding.size),
            closeIconVisible = filter.extraBuilding.isNotEmpty(),
        )
        // Unlike the other switches, the checked state here comes from a collection: it is on
        // whenever filter.survey has at least one entry.
        FilterElementKey.SURVEY -> SwitcherFilterElement(
            key,
            title = R.string.objects_estate_characteristic_survey,
            isChecked = filter.survey.isNotEmpty(),
        )
        FilterElementKey.HAS_TENANT -> SwitcherFilterElement(
            key,
            title = R.string.objects_estate_characteristic_has_renter,
            isChecked = filter.hasTenant,
        )
        FilterElementKey.KITCHEN_LIVING -> SwitcherFilterElement(
            key,
            title = R.string.flat_layout_kitchen_living,
            isChecked = filter.kitchenLiving,
        )
        // WALLS and WALL_COTTAGES_GROUPS build identical rows from filter.walls, so a change made
        // through either key shows in both.
        FilterElementKey.WALLS -> DoubleLineFilterElement(
            key,
            title = R.string.shared_wall_material,
            selectedParam = Count(filter.walls.size),
            closeIconVisible = filter.walls.isNotEmpty(),
        )
        FilterElementKey.WALL_COTTAGES_GROUPS -> DoubleLineFilterElement(
            key,
            title = R.string.shared_wall_material,
            selectedParam = Count(filter.walls.size),
            closeIconVisible = filter.walls.isNotEmpty(),
        )
        FilterElementKey.METRO_STATIONS -> DoubleLineFilterElement(
            key,
            title = R.string.shared_metro,
            selectedParam = Count(filter.metroStations.size),
            closeIconVisible = filter.metroStations.isNotEmpty(),
        )
        // Reflects whether the search is limited to the user's own objects, taken directly from
        // isMyObjects.
        FilterElementKey.IS_MY_OBJECTS -> SwitcherFilterElement(
            key,
            title = R.string.shared_my_objects,
            isChecked = filter.isMyObjects,
        )
        // The close icon is hidden only when statuses is exactly ACTIVE on its own. For example,
        // [ACTIVE] hides it, [ACTIVE, another] shows it because the size exceeds one, and an empty
        // list also shows it because ACTIVE is absent. SpaceValue wraps the whole status
        // collection for display.
        FilterElementKey.STATUS -> DoubleLineFilterElement(
            key,
            title = R.string.filter_by_object_status,
            selectedParam = SpaceValue(filter.statuses),
            closeIconVisible = filter.statuses.size > 1 || !filter.statuses.contains(
                TicketStatus.ACTIVE
            )
        )
        // DATE_SALE and DATE_RENT both bind to filter.dateEnd and differ only in their title, so
        // they present the same range.
        FilterElementKey.DATE_SALE -> DateRangeFilterElement(
            key,
            title = R.string.shared_sold_date,
            range = filter.dateEnd
        )
        FilterElementKey.DATE_RENT -> DateRangeFilterElement(
            key,
            title = R.string.shared_rent_date,
            range = filter.dateEnd
        )
        // The creation-date range reads its own field, dateCreate, independent of the end-date
        // rows above.
        FilterElementKey.DATE_CREATE -> DateRangeFilterElement(
            key,
            title = R.string.shared_date_create,
            range = filter.dateCreate,
        )
        FilterElementKey.HAS_PHOTOS -> SwitcherFilterElement(
            key,
            title = R.string.shared_has_photos,
            isChecked = filter.hasPhotos,
        )
        FilterElementKey.HAS_LAYOUT -> SwitcherFilterElement(
            key,
            title = R.string.shared_has_layouts,
            isChecked = filter.hasLayouts,
        )
        // The realtor id is turned into a string, and it falls back to an empty string when either
        // the realtor or its id is null. The close icon depends only on the realtor being
        // non-null.
        FilterElementKey.REALTOR -> DoubleLineFilterElement(
            key,
            title = R.string.shared_realtor,
            selectedParam = SelectedRealtor(filter.realtor?.id?.toString().orEmpty()),
            closeIconVisible = filter.realtor != null,
        )
        // OBJECT_CODES and OBJECT_CODE both show listCodes joined with the default ", " separator,
        // so codes 12 and 34 appear as "12, 34". They differ in hint, helper text and input type:
        // NUMERIC_LIST here and NUMERIC below.
        FilterElementKey.OBJECT_CODES -> EditTextFilterElement(
            key,
            hintRes = R.string.shared_object_codes,
            text = filter.listCodes.joinToString(),
            inputType = InputType.NUMERIC_LIST,
            topPadding = R.dimen.spacing_h,
        )
        FilterElementKey.OBJECT_CODE -> EditTextFilterElement(
            key,
            hintRes = R.string.shared_object_code,
            helperRes = R.string.filter_by_estate_code_helper,
            text = filter.listCodes.joinToString(),
            inputType = InputType.NUMERIC,
            topPadding = R.dimen.spacing_h,
        )
        // A null cadastral number is shown as String.empty(), and the helper text comes from its
        // own resource.
        FilterElementKey.CADASTRAL_NUMBER -> EditTextFilterElement(
            key,
            hintRes = R.string.shared_cadastral_number,
            helperRes = R.string.filter_by_estate_cadastral_number_helper_text,
            text = filter.cadastralNumber ?: String.empty(),
            inputType = InputType.TIME,
            topPadding = R.dimen.spacing_h,
        )
        // The operation type comes straight from filter.action, with no further mapping in this
        // factory.
        FilterElementKey.TENANT_ACTION -> OperationTypeFilterElement(
            key,
            operationType = filter.action
        )
        // The switch is checked only in the Enabled state and shows loading only in the Loading
        // state. Any other ObjectsNearWithMe state leaves it unchecked and idle.
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER -> SwitcherFilterElement(
            key,
            title = R.string.shared_near_with_me,
            subtitle = R.string.shared_near_specified_radius,
            isChecked = filter.objectsNearWithMe is ObjectsNearWithMe.Enabled,
            isLoading = filter.objectsNearWithMe is ObjectsNearWithMe.Loading
        )
        // Uses the radius from the Enabled state and otherwise falls back to 500f. For example, an
        // Enabled radius of 1200f is passed through, while Loading or any other state gives 500.
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK -> ObjectsNearSeekFilterElement(
            key,
            radius = (filter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.radius ?: 500f
        )
        // An area counts as selected when a polygon is drawn or when near-me search is Enabled.
        // The same condition drives both the close icon and SelectedArea, so the two always agree.
        FilterElementKey.SELECT_AREA -> DoubleLineFilterElement(
            key,
            title = R.string.shared_select_area_on_map,
            closeIconVisible = filter.polygon != null || filter.objectsNearWithMe is ObjectsNearWithMe.Enabled,
            selectedParam = SelectedArea(isAreaSelected = filter.polygon != null || filter.objectsNearWithMe is ObjectsNearWithMe.Enabled)
        )
        // The only switch besides the near-me one that has a subtitle. Its checked state mirrors
        // isCottageVillage.
        FilterElementKey.IS_COTTAGE_VILLAGE -> SwitcherFilterElement(
            key,
            title = R.string.shared_in_cottage_village,
            subtitle = R.string.shared_offer_from_builder,
            isChecked = filter.isCottageVillage,
        )

        // Garage switches map one-to-one onto the hasWaterSupply, hasElectricity, hasHeating,
        // hasVentilation, hasCellar, hasInspectionPit and hasSecurity flags.
        FilterElementKey.GARAGE_WATER_SUPPLY -> SwitcherFilterElement(
            key,
            title = R.string.shared_water_supply,
            isChecked = filter.hasWaterSupply
        )

        FilterElementKey.GARAGE_ELECTRICITY -> SwitcherFilterElement(
            key,
            title = R.string.shared_electricity,
            isChecked = filter.hasElectricity
        )

        FilterElementKey.GARAGE_HEATING -> SwitcherFilterElement(
            key,
            title = R.string.shared_heating,
            isChecked = filter.hasHeating
        )

        FilterElementKey.GARAGE_VENTILATION -> SwitcherFilterElement(
            key,
            title = R.string.shared_ventilation,
            isChecked = filter.hasVentilation
        )

        FilterElementKey.GARAGE_CELLAR -> SwitcherFilterElement(
            key,
            title = R.string.shared_cellar,
            isChecked = filter.hasCellar
        )

        FilterElementKey.GARAGE_INSPECTION_PIT -> SwitcherFilterElement(
            key,
            title = R.string.shared_inspection_pit,
            isChecked = filter.hasInspectionPit
        )

        FilterElementKey.GARAGE_SECURITY -> SwitcherFilterElement(
            key,
            title = R.string.shared_all_day_security,
            isChecked = filter.hasSecurity
        )

        // The spacing branches return their objects directly rather than building new instances,
        // so the same element is returned on every call. Unlisted keys fall through to
        // SpacingElement.
        FilterElementKey.BIG_SPACING -> BigSpacingElement

        FilterElementKey.WHITE_SPACING -> SurfaceSpacingElement

        else -> SpacingElement
    }
}
