/*
 * Describes the filter layout for commercial listings. It wraps the given filter, options and
 * default office in a SearchFilterElementsFactory and gives the FilterFactory base an ordered list
 * of FilterElementKey values. The list holds groups of content keys, with a SPACING key between
 * groups and one BIG_SPACING key at the end. The date key is the only entry that depends on input,
 * and it is chosen from the filter's action when the object is built.
 */
package com.mirarel.features.searchfilter.factory

import com.core.models.space.enums.objects.ObjectOperationType
import com.veltario.filter.filteradapter.ElementFactory
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.filteradapter.SearchFilterElementsFactory
import com.veltario.models.data.address.Office

/**
 * The three parameters are not kept as properties. They are read only while the two overridden
 * properties below are initialized.
 */
class CommercialFilterFactory(
    searchFilter: SpaceSearchFilter,
    options: Options,
    defaultOffice: Office
) : FilterFactory() {
    /**
     * Each instance gets its own SearchFilterElementsFactory, bound to this filter, options and
     * office.
     */
    override val factory: ElementFactory =
        SearchFilterElementsFactory(
            filter = searchFilter,
            options = options,
            defaultOffice = defaultOffice
        )

    /**
     * The list uses DATE_RENT when searchFilter.action is identical (===) to RENT_OUT, and
     * DATE_SALE for any other action. The choice is made once at construction, so a later change
     * to the action leaves this list as built. The list is mutable and holds repeated keys, since
     * SPACING occurs many times.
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
        if (searchFilter.action === ObjectOperationType.RENT_OUT)
            FilterElementKey.DATE_RENT
        else
            FilterElementKey.DATE_SALE,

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

        FilterElementKey.FLOOR_NUMBER,
        FilterElementKey.FLOORS_COUNT,


        FilterElementKey.SPACING,

        FilterElementKey.BUILD_YEAR,
        FilterElementKey.WALL_COTTAGES_GROUPS,
        FilterElementKey.PLACEMENT,
        FilterElementKey.LINE,

        FilterElementKey.SPACING,
        FilterElementKey.HAS_TENANT,

        FilterElementKey.SPACING,
        FilterElementKey.HAS_PHOTOS,
        FilterElementKey.HAS_LAYOUT,

        FilterElementKey.BIG_SPACING,
    )
}
