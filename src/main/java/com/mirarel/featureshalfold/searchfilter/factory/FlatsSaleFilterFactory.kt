/*
 * Fixes the ordered key list for flat sale searches and its element factory. The date key is
 * always DATE_SALE. The list carries the sale-only keys SHARED_PROPERTY_TYPE, SERIES,
 * LIQUIDITY_SEARCH and EXCHANGE, each of the last two in its own spacing group. The constructor
 * arguments are passed straight to SearchFilterElementsFactory and are not kept.
 */
package com.mirarel.featureshalfold.searchfilter.factory

import com.core.models.data.filter.City
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterElementKey.*
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.SearchFilterElementsFactory
import com.veltario.filter.filteradapter.elements.Options

internal class FlatsSaleFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    /**
     * Built from the same three values as in the other factories here. Only this class's key list
     * sets it apart.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * SHARED_PROPERTY_TYPE and SERIES sit between BUILD_YEAR and WALL_GROUPS. LIQUIDITY_SEARCH and
     * EXCHANGE each sit alone between SPACING entries. Reordering them changes the sequence this
     * list holds.
     */
    override val filterElements: MutableList<FilterElementKey> =
        mutableListOf(
            CLASS_TYPES,
            TENANT_ACTION,
            TYPE,
            REALTOR,
            IS_MY_OBJECTS,
            MY_RECOMMENDATIONS,
            OBJECT_CODES,
            SPACING,
            GENERAL_SEARCH,
            WHITE_SPACING,
            SPACING,
            STATUS,
            DATE_CREATE,
            DATE_SALE,
            SPACING,
            ADDRESS,
            METRO_STATIONS,
            SELECT_AREA,
            OBJECTS_NEAR_WITH_ME_SWITCHER,
            OBJECTS_NEAR_WITH_ME_SEEK,
            SPACING,
            ROOMS_WITH_STUDIO,
            MULTILEVEL,
            KITCHEN_LIVING,
            SPACING,
            PRICE,
            SQUARE,
            KITCHEN_SQUARE,
            SPACING,
            FLOOR_NUMBER,
            FLOORS_COUNT,
            EXCLUDE_FIRST,
            EXCLUDE_LAST,
            SPACING,
            BUILD_YEAR,
            SHARED_PROPERTY_TYPE,
            SERIES,
            WALL_GROUPS,
            NEWCOMPLEXES,
            SPACING,
            REPAIRS,
            WINDOWS,
            SPACING,
            LIQUIDITY_SEARCH,
            SPACING,
            EXCHANGE,
            SPACING,
            HAS_PHOTOS,
            HAS_LAYOUT,
            BIG_SPACING
        )
}
