/*
 * Builds the ordered filter key list for selling cottages and pairs it with an element factory
 * made from the same search filter, options and default city. The list is fixed at construction
 * and reads no field of the search filter, so every instance gets the same keys.
 */
package com.mirarel.featuresold.searchfilter.factory

import com.core.models.data.filter.City
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterElementKey.*
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.SearchFilterElementsFactory
import com.veltario.filter.filteradapter.elements.Options

class CottagesSaleFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {
    override val factory: ElementFactory = SearchFilterElementsFactory(searchFilter, options, defaultCity)
    /**
     * The MutableList type lets holders change the list after construction; the repeated SPACING
     * entries mean position, not membership, matters.
     */
    override val filterElements: MutableList<FilterElementKey> =
        mutableListOf<FilterElementKey>().apply {
            add(CLASS_TYPES)
            add(TENANT_ACTION)
            add(IS_COTTAGE_VILLAGE)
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
            // Always the sale date, whatever action the filter holds; the cottage lease list uses
            // DATE_RENT here.
            add(DATE_SALE)
            add(SPACING)
            add(ADDRESS)
            add(METRO_STATIONS)
            add(SELECT_AREA)
            add(OBJECTS_NEAR_WITH_ME_SWITCHER)
            add(OBJECTS_NEAR_WITH_ME_SEEK)
            add(SPACING)
            add(PRICE)
            add(SQUARE_LAND)
            add(SQUARE)
            add(SPACING)
            add(DISTANCE_TO_CENTER)
            add(IN_CITY)
            add(SPACING)
            add(BUILD_YEAR)
            add(WALL_COTTAGES)
            add(REPAIRS)
            add(GAS)
            add(HEATING)
            add(ELECTRICITY)
            add(WATER_SUPPLY)
            add(CANALIZATION)
            add(SPACING)
            // Besides the date key, RURAL_MORTGAGE is the one key this list has that the cottage
            // lease list lacks; it sits before SURVEY in the same group.
            add(RURAL_MORTGAGE)
            add(SURVEY)
            add(SPACING)
            add(HAS_PHOTOS)
            add(HAS_LAYOUT)
            add(SPACING)
            add(CADASTRAL_NUMBER)
            add(BIG_SPACING)
        }
}
