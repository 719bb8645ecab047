/*
 * Describes the filter layout for cottage rentals. It wraps the given filter, options and default
 * office in a SearchFilterElementsFactory and gives the FilterFactory base an ordered key list.
 * Unlike the commercial layout, the date key here is always DATE_RENT and does not depend on the
 * filter's action. Land area, distance to center, utilities, survey, rental period and cadastral
 * number each get their own group of keys, separated by SPACING.
 */
package com.mirarel.features.searchfilter.factory

import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.filteradapter.SearchFilterElementsFactory
import com.veltario.models.data.address.Office

/**
 * The parameters are used only to initialize the overridden properties and are not stored as
 * fields of this class.
 */
class CottagesLeaseFilterFactory(
    searchFilter: SpaceSearchFilter,
    options: Options,
    defaultOffice: Office
) : FilterFactory() {

    /**
     * The factory is built once per instance from the constructor arguments.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(
            filter = searchFilter,
            options = options,
            defaultOffice = defaultOffice
        )

    /**
     * Compared with the cottage sale list, this one uses DATE_RENT, adds IN_CITY after
     * DISTANCE_TO_CENTER and adds a RENTAL_PERIOD group; the remaining keys follow the same order.
     * SQUARE_LAND comes before SQUARE. SPACING repeats many times, so the list is not a set of
     * unique keys.
     */
    override val filterElements: MutableList<FilterElementKey> = mutableListOf(
        FilterElementKey.CLASS_TYPES,
        FilterElementKey.TENANT_ACTION,
        FilterElementKey.IS_COTTAGE_VILLAGE,
        FilterElementKey.TYPE,
        FilterElementKey.REALTOR,
        FilterElementKey.IS_MY_OBJECTS,
        FilterElementKey.OBJECT_CODES,

        FilterElementKey.SPACING,
        FilterElementKey.GENERAL_SEARCH,
        FilterElementKey.WHITE_SPACING,

        FilterElementKey.SPACING,
        FilterElementKey.STATUS,
        FilterElementKey.DATE_CREATE,
        FilterElementKey.DATE_RENT,

        FilterElementKey.SPACING,

        FilterElementKey.ADDRESS,
        FilterElementKey.METRO_STATIONS,
        FilterElementKey.SELECT_AREA,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK,

        FilterElementKey.SPACING,

        FilterElementKey.PRICE,
        FilterElementKey.SQUARE_LAND,
        FilterElementKey.SQUARE,

        FilterElementKey.SPACING,

        FilterElementKey.DISTANCE_TO_CENTER,
        FilterElementKey.IN_CITY,

        FilterElementKey.SPACING,

        FilterElementKey.BUILD_YEAR,
        FilterElementKey.WALL_COTTAGES_GROUPS,
        FilterElementKey.REPAIRS,
        FilterElementKey.GAS,
        FilterElementKey.HEATING ,
        FilterElementKey.ELECTRICITY ,
        FilterElementKey.WATER_SUPPLY ,
        FilterElementKey.CANALIZATION ,
        FilterElementKey.SPACING,

        FilterElementKey.SURVEY,

        FilterElementKey.SPACING,

        FilterElementKey.RENTAL_PERIOD,

        FilterElementKey.SPACING,
        FilterElementKey.HAS_PHOTOS,
        FilterElementKey.HAS_LAYOUT,

        FilterElementKey.SPACING,
        FilterElementKey.CADASTRAL_NUMBER,

        FilterElementKey.BIG_SPACING,
    )
}
