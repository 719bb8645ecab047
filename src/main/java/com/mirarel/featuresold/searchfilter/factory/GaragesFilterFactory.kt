/*
 * Declares the filter layout for garage listings as an ordered list of filter element keys, paired
 * with an element factory built from the constructor's search filter, options and default city.
 * The list is built once at construction, so the rent-or-sale date key follows the filter's action
 * at that moment and not later changes to it.
 */
package com.mirarel.featuresold.searchfilter.factory

import com.core.models.data.filter.City
import com.core.models.mnemonics.estate.TenantAction
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.SearchFilterElementsFactory
import com.veltario.filter.filteradapter.elements.Options

class GaragesFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    /**
     * The constructor parameters are not kept as properties; they are used only here and in the
     * action check below.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    override val filterElements: MutableList<FilterElementKey> = mutableListOf(
        FilterElementKey.CLASS_TYPES,
        FilterElementKey.TENANT_ACTION,
        FilterElementKey.TYPE,
        FilterElementKey.REALTOR,
        FilterElementKey.IS_MY_OBJECTS,
        FilterElementKey.MY_RECOMMENDATIONS,
        FilterElementKey.OBJECT_CODES,

        FilterElementKey.SPACING,

        FilterElementKey.GENERAL_SEARCH,

        FilterElementKey.WHITE_SPACING,

        FilterElementKey.SPACING,

        FilterElementKey.STATUS,
        FilterElementKey.DATE_CREATE,
        if (searchFilter.action == TenantAction.RENT) {
            // Only an action equal to RENT selects the rent date key; every other action falls
            // through to DATE_SALE.
            FilterElementKey.DATE_RENT
        } else {
            FilterElementKey.DATE_SALE
        },

        FilterElementKey.SPACING,

        FilterElementKey.ADDRESS,
        FilterElementKey.METRO_STATIONS,
        FilterElementKey.SELECT_AREA,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK,

        FilterElementKey.SPACING,

        FilterElementKey.PRICE,
        FilterElementKey.SQUARE,

        FilterElementKey.SPACING,

        FilterElementKey.HAS_PHOTOS,

        FilterElementKey.BIG_SPACING
    )
}
