/*
 * Builds the ordered filter key list for renting flats and pairs it with an element factory made
 * from the same search filter, options and default city. The list is computed once at
 * construction; its only variable entry is HEATING, which depends on the city in the filter's
 * address at that moment. Compared with the flat sale list, it adds FILLING and SHORT_PERIOD and
 * drops SHARED_PROPERTY_TYPE, SERIES, LIQUIDITY_SEARCH and EXCHANGE.
 */
package com.mirarel.featuresold.searchfilter.factory

import com.core.models.data.filter.City
import com.core.models.data.mockup.AVAILABLE_CITIES_WITH_FLATS_HEATING
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterElementKey.*
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.SearchFilterElementsFactory
import com.veltario.filter.filteradapter.elements.Options

class FlatsLeaseFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)
    override val filterElements: MutableList<FilterElementKey> =
        mutableListOf<FilterElementKey>().apply {
            add(CLASS_TYPES)
            add(TENANT_ACTION)
            add(TYPE)
            add(REALTOR)
            add(IS_MY_OBJECTS)
            add(MY_RECOMMENDATIONS)
            add(OBJECT_CODES)
            add(SPACING)
            add(GENERAL_SEARCH)
            add(WHITE_SPACING)
            add(SPACING)
            add(STATUS)
            add(DATE_CREATE)
            // Fixed to the rent date; searchFilter.action is not consulted.
            add(DATE_RENT)
            add(SPACING)
            add(ADDRESS)
            add(METRO_STATIONS)
            add(SELECT_AREA)
            add(OBJECTS_NEAR_WITH_ME_SWITCHER)
            add(OBJECTS_NEAR_WITH_ME_SEEK)
            add(SPACING)
            add(ROOMS_WITH_STUDIO)
            add(MULTILEVEL)
            add(KITCHEN_LIVING)
            add(SPACING)
            add(PRICE)
            add(SQUARE)
            add(KITCHEN_SQUARE)
            add(SPACING)
            add(FLOOR_NUMBER)
            add(FLOORS_COUNT)
            add(EXCLUDE_FIRST)
            add(EXCLUDE_LAST)
            add(SPACING)
            add(BUILD_YEAR)
            add(WALL_GROUPS)
            // Heating filter is shown only for cities that support it
            if (AVAILABLE_CITIES_WITH_FLATS_HEATING.contains(searchFilter.address.city.id)) {
                // The city id comes from searchFilter.address, not defaultCity. If the id is
                // absent from the set, HEATING is skipped and NEWCOMPLEXES follows WALL_GROUPS
                // directly, so every position after this point shifts by one.
                add(HEATING)
            }
            add(NEWCOMPLEXES)
            add(SPACING)
            add(FILLING)
            add(REPAIRS)
            add(WINDOWS)
            add(SPACING)
            add(SHORT_PERIOD)
            add(SPACING)
            add(HAS_PHOTOS)
            add(HAS_LAYOUT)
            add(BIG_SPACING)
        }
}
