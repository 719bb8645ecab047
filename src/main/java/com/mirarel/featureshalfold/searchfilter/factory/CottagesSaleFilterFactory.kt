/*
 * Fixes the ordered key list for cottage sale searches and the element factory that goes with it.
 * The date key is always DATE_SALE, and searchFilter.action is not read here, although
 * TENANT_ACTION still appears in the list. Compared with the lease variant, the only extra key is
 * RURAL_MORTGAGE, placed just before SURVEY. The constructor parameters exist only to build
 * SearchFilterElementsFactory and are not stored.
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

internal class CottagesSaleFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    /**
     * Gets the same three arguments that the class receives. Nothing else in the class reads them.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * The order is significant: RURAL_MORTGAGE sits inside the same spacing group as SURVEY, after
     * the utility keys that end with CANALIZATION. CADASTRAL_NUMBER comes last before the closing
     * BIG_SPACING.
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
            DATE_SALE,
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
            RURAL_MORTGAGE,
            SURVEY,
            SPACING,
            HAS_PHOTOS,
            HAS_LAYOUT,
            SPACING,
            CADASTRAL_NUMBER,
            BIG_SPACING
        )

}
