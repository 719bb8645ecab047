/*
 * Fixes the ordered key list for cottage lease searches and the element factory used with it.
 * Unlike the commercial list, the date key is always DATE_RENT whatever searchFilter.action holds.
 * The list also adds cottage keys such as IS_COTTAGE_VILLAGE, SQUARE_LAND, the utility keys and
 * CADASTRAL_NUMBER. The constructor parameters are not kept after construction and only reach
 * SearchFilterElementsFactory.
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

internal class CottagesLeaseFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    /**
     * Built the same way in every factory of this package, so the classes differ only in their key
     * lists.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * This list matches CottagesSaleFilterFactory's except for two points: it has DATE_RENT where
     * that one has DATE_SALE, and it lacks RURAL_MORTGAGE. A key added to one list must be added
     * to the other by hand.
     */
    override val filterElements: MutableList<FilterElementKey> =
        mutableListOf(
            CLASS_TYPES,
            TENANT_ACTION,
            IS_COTTAGE_VILLAGE,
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
            PRICE,
            SQUARE_LAND,
            SQUARE,
            SPACING,
            DISTANCE_TO_CENTER,
            IN_CITY,
            SPACING,
            BUILD_YEAR,
            WALL_COTTAGES_GROUPS,
            REPAIRS,
            GAS,
            HEATING,
            ELECTRICITY,
            WATER_SUPPLY,
            CANALIZATION,
            SPACING,
            SURVEY,
            SPACING,
            HAS_PHOTOS,
            HAS_LAYOUT,
            SPACING,
            CADASTRAL_NUMBER,
            BIG_SPACING
        )
}
