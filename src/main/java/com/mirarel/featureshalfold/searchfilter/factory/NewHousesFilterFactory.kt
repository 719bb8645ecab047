/*
 * Sets up the new-houses search filter from the space package. It supplies an element factory
 * built from a SpaceSearchFilter, options and a default office, plus an ordered list of element
 * keys. Unlike the garage list, no entry here depends on the filter's state.
 */
package com.mirarel.featureshalfold.searchfilter.factory

import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterElementKey.*
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.filteradapter.SearchFilterElementsFactory
import com.veltario.models.data.address.Office

class NewHousesFilterFactory(
    searchFilter: SpaceSearchFilter,
    options: Options,
    defaultOffice: Office
) : FilterFactory() {
    /**
     * Uses the space variant of SearchFilterElementsFactory, which takes an Office where the
     * garage factory takes a City.
     */
    override val factory: ElementFactory = SearchFilterElementsFactory(searchFilter, options, defaultOffice)

    /**
     * The key order is fixed, with SPACING repeated between groups and BIG_SPACING last; the list
     * stays mutable after construction.
     */
    override val filterElements: MutableList<FilterElementKey> = mutableListOf(
        CLASS_TYPES,
        SPACING,
        GENERAL_SEARCH,
        WHITE_SPACING,

        SPACING,
        ADDRESS,
        METRO_STATIONS,
        SELECT_AREA,
        OBJECTS_NEAR_WITH_ME_SWITCHER,
        OBJECTS_NEAR_WITH_ME_SEEK,

        SPACING,
        ROOMS_WITH_STUDIO,
        NEW_COMPLEX_APARTMENTS,

        SPACING,
        PRICE,
        SQUARE,
        KITCHEN_SQUARE,

        SPACING,
        DEADLINES,
        READY,

        SPACING,
        FLOOR_NUMBER,
        FLOORS_COUNT,
        EXCLUDE_FIRST,
        EXCLUDE_LAST,

        SPACING,
        BUILDERS,
        WALLS,
        NEWCOMPLEXES,
        REPAIRS,

        SPACING,
        FROM_BUILDER,
        FROM_CONTRACTOR,

        SPACING,
        WITH_DISCOUNT,
        INSTALLMENT,
        BIG_SPACING
    )
}
