/*
 * Builds a short filter key list for cottage villages, thirteen entries with no action, realtor,
 * status, date or utility keys, and pairs it with an element factory made from the constructor
 * arguments.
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

class CottagesVilageFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {
    override val factory: ElementFactory = SearchFilterElementsFactory(searchFilter, options, defaultCity)
    /**
     * The search filter and default city affect only the element factory; this list is the same
     * for every instance.
     */
    override val filterElements: MutableList<FilterElementKey> =
        mutableListOf<FilterElementKey>().apply {
            add(CLASS_TYPES)
            add(IS_COTTAGE_VILLAGE)
            add(TYPE)
            add(SPACING)
            add(ADDRESS)
            add(METRO_STATIONS)
            add(SPACING)
            add(PRICE)
            add(SQUARE_LAND)
            add(SPACING)
            add(DISTANCE_TO_CENTER)
            add(IN_CITY)
            add(BIG_SPACING)
        }
}
