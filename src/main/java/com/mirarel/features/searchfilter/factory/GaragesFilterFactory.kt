/*
 * Builds the garage search filter setup by pairing an element factory with an ordered list of
 * filter element keys. The search filter, options and default office are all passed into a
 * SearchFilterElementsFactory. The search filter is also read once at construction to pick the
 * date key. Groups of keys are separated by SPACING entries, so the same key appears several times
 * in the list.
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
 * Only searchFilter is used beyond building the element factory.
 */
class GaragesFilterFactory(
    searchFilter: SpaceSearchFilter,
    options: Options,
    defaultOffice: Office,
) : FilterFactory() {

    override val factory: ElementFactory = SearchFilterElementsFactory(
        filter = searchFilter,
        options = options,
        defaultOffice = defaultOffice,
    )

    /**
     * The date key is chosen once, when the list is built: RENT_OUT gives DATE_RENT, and any other
     * action gives DATE_SALE. Changing the filter's action afterwards leaves the list unchanged.
     * The list ends with BIG_SPACING rather than SPACING.
     */
    override val filterElements = mutableListOf(
        FilterElementKey.CLASS_TYPES,
        FilterElementKey.TENANT_ACTION,
        FilterElementKey.TYPE,
        FilterElementKey.REALTOR,
        FilterElementKey.IS_MY_OBJECTS,
        FilterElementKey.OBJECT_CODES,
        FilterElementKey.SPACING,
        //Поиск и выбор
        FilterElementKey.GENERAL_SEARCH,
        FilterElementKey.WHITE_SPACING,
        FilterElementKey.SPACING,
        //Показывать
        FilterElementKey.STATUS,
        FilterElementKey.DATE_CREATE,
        if (searchFilter.action == ObjectOperationType.RENT_OUT) FilterElementKey.DATE_RENT
        else FilterElementKey.DATE_SALE,
        FilterElementKey.SPACING,
        //search by location
        FilterElementKey.ADDRESS,
        FilterElementKey.METRO_STATIONS,
        FilterElementKey.SELECT_AREA,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK,
        FilterElementKey.SPACING,
        //По  цене
        FilterElementKey.PRICE,
        //По площади
        FilterElementKey.SQUARE,
        FilterElementKey.SPACING,
        //extras
        FilterElementKey.HAS_PHOTOS,
        FilterElementKey.BIG_SPACING,
    )

}
