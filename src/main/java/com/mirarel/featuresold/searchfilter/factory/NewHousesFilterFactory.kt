/*
 * Declares the filter layout for new-house listings as an ordered list of filter element keys,
 * paired with an element factory built from the constructor's search filter, options and default
 * city. Unlike the garage layout, this list reads nothing from the filter's state, so every
 * instance starts with the same keys in the same order.
 */
package com.mirarel.featuresold.searchfilter.factory

import com.core.models.data.filter.City
import com.veltario.filter.SearchFilter
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.SearchFilterElementsFactory
import com.veltario.filter.filteradapter.elements.Options

class NewHousesFilterFactory(
    searchFilter: SearchFilter,
    options: Options,
    defaultCity: City
) : FilterFactory() {

    /**
     * The three constructor parameters are not kept as properties; this factory is their only
     * consumer.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(searchFilter, options, defaultCity)

    /**
     * The list is mutable and created fresh for each instance, so changes to one instance's keys
     * do not reach another. SPACING appears several times as a separator between groups, and
     * BIG_SPACING closes the list.
     */
    override val filterElements: MutableList<FilterElementKey> = mutableListOf(
        FilterElementKey.CLASS_TYPES,

        FilterElementKey.SPACING,

        FilterElementKey.GENERAL_SEARCH,

        FilterElementKey.WHITE_SPACING,

        FilterElementKey.SPACING,

        FilterElementKey.START_SALE,

        FilterElementKey.SPACING,

        FilterElementKey.ADDRESS,
        FilterElementKey.METRO_STATIONS,
        FilterElementKey.SELECT_AREA,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK,

        FilterElementKey.SPACING,

        FilterElementKey.ROOMS_WITH_STUDIO,

        FilterElementKey.SPACING,

        FilterElementKey.NEW_COMPLEX_APARTMENTS,
        FilterElementKey.PRICE,
        FilterElementKey.SQUARE,
        FilterElementKey.KITCHEN_SQUARE,

        FilterElementKey.SPACING,

        FilterElementKey.DEADLINES,
        FilterElementKey.READY,

        FilterElementKey.SPACING,

        FilterElementKey.FLOOR_NUMBER,
        FilterElementKey.FLOORS_COUNT,
        FilterElementKey.EXCLUDE_FIRST,
        FilterElementKey.EXCLUDE_LAST,

        FilterElementKey.SPACING,

        FilterElementKey.BUILDERS,
        FilterElementKey.NEWCOMPLEXES,
        FilterElementKey.WALL_GROUPS,
        FilterElementKey.REPAIRS,

        FilterElementKey.SPACING,

        FilterElementKey.FROM_BUILDER,
        FilterElementKey.FROM_SHAREHOLDER,
        FilterElementKey.FROM_CONTRACTOR,

        FilterElementKey.SPACING,

        FilterElementKey.WITH_DISCOUNT,
        FilterElementKey.INSTALLMENT,

        FilterElementKey.BIG_SPACING
    )
}
