/*
 * Describes a short filter layout for cottage villages. It builds a SearchFilterElementsFactory
 * over the given filter, options and default office, plus a small ordered key list for the
 * FilterFactory base.
 */
package com.mirarel.features.searchfilter.factory

import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.filteradapter.SearchFilterElementsFactory
import com.veltario.models.data.address.Office

class CottagesVilageFilterFactory(
    searchFilter: SpaceSearchFilter,
    options: Options,
    defaultOffice: Office
) : FilterFactory() {

    /**
     * run just returns the factory built inside it, so the result equals the direct construction
     * used by the other layouts.
     */
    override val factory: ElementFactory =
        run {
            SearchFilterElementsFactory(
                filter = searchFilter,
                options = options,
                defaultOffice = defaultOffice
            )
        }

    /**
     * Compared with the cottage layouts, this list has ROAD and lacks TENANT_ACTION, REALTOR,
     * STATUS, the date keys, the utility keys and HAS_PHOTOS. It still ends with BIG_SPACING.
     */
    override val filterElements: MutableList<FilterElementKey> = mutableListOf(
        FilterElementKey.CLASS_TYPES,
        FilterElementKey.IS_COTTAGE_VILLAGE,
        FilterElementKey.TYPE,
        FilterElementKey.ROAD,
        FilterElementKey.SPACING,
        FilterElementKey.GENERAL_SEARCH,
        FilterElementKey.WHITE_SPACING,

        FilterElementKey.SPACING,
        FilterElementKey.ADDRESS,

        FilterElementKey.SPACING,
        FilterElementKey.PRICE,
        FilterElementKey.SQUARE_LAND,

        FilterElementKey.BIG_SPACING,

    )
}
