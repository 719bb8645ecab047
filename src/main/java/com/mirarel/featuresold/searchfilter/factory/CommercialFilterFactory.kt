/*
 * Lists, in order, the filter keys for commercial listings and pairs them with an element factory
 * built from the same search filter, options and default city. Both values are fixed once at
 * construction, so the one choice that depends on the filter's action is taken from its value at
 * that moment.
 */
package com.mirarel.featuresold.searchfilter.factory

import com.core.models.data.filter.City
import com.core.models.mnemonics.estate.TenantAction
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterElementKey.*
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.SearchFilterElementsFactory
import com.veltario.filter.filteradapter.elements.Options

class CommercialFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {
    override val factory: ElementFactory = SearchFilterElementsFactory(searchFilter, options, defaultCity)
    /**
     * Keys repeat (SPACING appears several times), so this must stay a list, not a set; the order
     * of the add calls is the order exposed.
     */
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
            // Only RENT picks DATE_RENT; any other action, for example a sale, falls through to
            // DATE_SALE.
            add(if (searchFilter.action == TenantAction.RENT) DATE_RENT else DATE_SALE)
            add(SPACING)
            add(ADDRESS)
            add(METRO_STATIONS)
            add(SELECT_AREA)
            add(OBJECTS_NEAR_WITH_ME_SWITCHER)
            add(OBJECTS_NEAR_WITH_ME_SEEK)
            add(SPACING)
            add(PRICE)
            add(SQUARE)
            add(SPACING)
            add(FLOOR_NUMBER)
            add(FLOORS_COUNT)
            add(SPACING)
            add(BUILD_YEAR)
            add(PLACEMENT)
            add(LINE)
            add(SPACING)
            add(HAS_TENANT)
            add(SPACING)
            add(HAS_PHOTOS)
            add(HAS_LAYOUT)
            add(BIG_SPACING)
        }
}
