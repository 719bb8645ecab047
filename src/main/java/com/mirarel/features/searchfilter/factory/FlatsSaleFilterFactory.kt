/*
 * Describes the filter layout for flat sales. It wraps the given filter, options and default
 * office in a SearchFilterElementsFactory and gives the FilterFactory base an ordered key list.
 * The date key is always DATE_SALE, no matter which action the filter holds. The list follows the
 * flat rental layout and adds LEVELS_COUNT next to the room keys, SHARED_PROPERTY_TYPE and SERIES
 * in the building group, and an EXCHANGE group in place of the rental period.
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
 * The parameters are read only while the overridden properties are initialized and are not kept
 * afterwards.
 */
class FlatsSaleFilterFactory(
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
     * This list and the flat rental list share the opening, location, price and floor groups in
     * the same order. The building group here reads BUILD_YEAR, SHARED_PROPERTY_TYPE, SERIES,
     * WALLS, NEWCOMPLEXES, and the next group drops FILLING to keep only REPAIRS and WINDOWS. The
     * list is mutable and built fresh for each instance, with repeated SPACING keys and a final
     * BIG_SPACING.
     */
    override val filterElements: MutableList<FilterElementKey> = mutableListOf(
        FilterElementKey.CLASS_TYPES,
        FilterElementKey.TENANT_ACTION,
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
        FilterElementKey.DATE_SALE,

        FilterElementKey.SPACING,

        FilterElementKey.ADDRESS,
        FilterElementKey.METRO_STATIONS,
        FilterElementKey.SELECT_AREA,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK,
        FilterElementKey.SPACING,

        FilterElementKey.ROOMS_WITH_STUDIO,
        FilterElementKey.LEVELS_COUNT,
        FilterElementKey.KITCHEN_LIVING,

        FilterElementKey.SPACING,

        FilterElementKey.PRICE,
        FilterElementKey.SQUARE,
        FilterElementKey.KITCHEN_SQUARE,

        FilterElementKey.SPACING,

        FilterElementKey.FLOOR_NUMBER,
        FilterElementKey.FLOORS_COUNT,
        FilterElementKey.EXCLUDE_FIRST,
        FilterElementKey.EXCLUDE_LAST,


        FilterElementKey.SPACING,

        FilterElementKey.BUILD_YEAR,
        FilterElementKey.SHARED_PROPERTY_TYPE,
        FilterElementKey.SERIES,
        FilterElementKey.WALLS,
        FilterElementKey.NEWCOMPLEXES,

        FilterElementKey.SPACING,

        FilterElementKey.REPAIRS,
        FilterElementKey.WINDOWS,

        FilterElementKey.SPACING,

        FilterElementKey.EXCHANGE,

        FilterElementKey.SPACING,
        FilterElementKey.HAS_PHOTOS,
        FilterElementKey.HAS_LAYOUT,

        FilterElementKey.BIG_SPACING,
    )
}
