/*
 * Fixes the ordered key list for flat lease searches and its element factory. The date key is
 * always DATE_RENT. The list adds flat-specific keys such as ROOMS_WITH_STUDIO, KITCHEN_SQUARE,
 * EXCLUDE_FIRST and EXCLUDE_LAST. The constructor arguments only feed SearchFilterElementsFactory
 * and are not stored.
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

internal class FlatsLeaseFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    /**
     * Receives the constructor arguments as given. The key list below does not read any of them.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * This list matches FlatsSaleFilterFactory's up to BUILD_YEAR, apart from DATE_RENT. After
     * that it adds FILLING and SHORT_PERIOD, and it leaves out SHARED_PROPERTY_TYPE, SERIES,
     * LIQUIDITY_SEARCH and EXCHANGE.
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
            DATE_RENT,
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
            WALL_GROUPS,
            NEWCOMPLEXES,
            SPACING,
            FILLING,
            REPAIRS,
            WINDOWS,
            SPACING,
            SHORT_PERIOD,
            SPACING,
            HAS_PHOTOS,
            HAS_LAYOUT,
            BIG_SPACING
        )
}
