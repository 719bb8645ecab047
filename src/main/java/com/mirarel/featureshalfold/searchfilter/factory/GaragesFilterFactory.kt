/*
 * Sets up the garage search filter. It supplies an element factory built from the filter, options
 * and default city, plus an ordered list of element keys for that filter.
 */
package com.mirarel.featureshalfold.searchfilter.factory

import com.core.models.data.filter.City
import com.core.models.mnemonics.estate.TenantAction
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterElementKey.*
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.SearchFilterElementsFactory
import com.veltario.filter.filteradapter.elements.Options

class GaragesFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {
    /**
     * Built from the same searchFilter that picks the date key in filterElements below.
     */
    override val factory: ElementFactory = SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * SPACING recurs between groups and BIG_SPACING ends the list. The date key is fixed at
     * construction: action RENT gives DATE_RENT, any other action gives DATE_SALE, and a later
     * change of action leaves the list unchanged.
     */
    override val filterElements: MutableList<FilterElementKey> = mutableListOf(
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
        if (searchFilter.action == TenantAction.RENT) DATE_RENT else DATE_SALE,

        SPACING,
        ADDRESS,
        METRO_STATIONS,
        SELECT_AREA,
        OBJECTS_NEAR_WITH_ME_SWITCHER,
        OBJECTS_NEAR_WITH_ME_SEEK,

        SPACING,
        PRICE,
        SQUARE,

        SPACING,
        HAS_PHOTOS,
        BIG_SPACING
    )
}
