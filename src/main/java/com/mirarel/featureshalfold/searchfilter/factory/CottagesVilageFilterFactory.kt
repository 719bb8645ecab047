/*
 * Supplies a short key list for cottage village searches, together with the usual element factory.
 * It has no TENANT_ACTION, date, status, search or photo keys. Like every list in this package, it
 * ends with BIG_SPACING.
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

internal class CottagesVilageFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * There are thirteen entries. SQUARE_LAND is the only area key, with no plain SQUARE as in the
     * cottage lease and sale lists.
     */
    override val filterElements: MutableList<FilterElementKey> =
        mutableListOf(
            CLASS_TYPES,
            IS_COTTAGE_VILLAGE,
            TYPE,
            SPACING,
            ADDRESS,
            METRO_STATIONS,
            SPACING,
            PRICE,
            SQUARE_LAND,
            SPACING,
            DISTANCE_TO_CENTER,
            IN_CITY,
            BIG_SPACING
        )
}
