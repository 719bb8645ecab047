/*
 * Builds the ordered list of filter element keys for commercial property searches and pairs it
 * with an element factory. The three constructor arguments are plain parameters, not stored
 * properties, so only the two initializers below read them. All three go into
 * SearchFilterElementsFactory, and searchFilter's action also picks the date key. Both values are
 * fixed once construction ends.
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

internal class CommercialFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    /**
     * Receives the constructor arguments unchanged, and the key list below reads the same
     * searchFilter instance.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * Entries keep the order written here. SPACING appears several times between groups of keys,
     * which a list allows.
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
            if (searchFilter.action == TenantAction.RENT) {
                // Chosen only when searchFilter.action equals TenantAction.RENT while this
                // initializer runs. The check is not repeated, so a later change to the action
                // leaves the key as it was.
                DATE_RENT
            } else {
                // Every action other than RENT falls through to here. For example, a sale action
                // gives DATE_SALE.
                DATE_SALE
            },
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
            FLOOR_NUMBER,
            FLOORS_COUNT,
            SPACING,
            BUILD_YEAR,
            PLACEMENT,
            LINE,
            SPACING,
            HAS_TENANT,
            SPACING,
            HAS_PHOTOS,
            HAS_LAYOUT,
            BIG_SPACING
        )
}
