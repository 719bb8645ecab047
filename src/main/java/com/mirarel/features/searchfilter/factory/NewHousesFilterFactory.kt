/*
 * Builds the new-houses search filter setup by pairing a SearchFilterElementsFactory with an
 * ordered list of filter element keys. The element factory gets the search filter, options and
 * default office. Unlike the garage setup, the key list never reads the search filter, so every
 * instance gets the same keys. The groups cover rooms and complexes, price and area, deadlines,
 * floors, building, seller and discounts. They are separated by SPACING entries, with BIG_SPACING
 * closing the list.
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
 * searchFilter is used only to build the element factory here.
 */
class NewHousesFilterFactory(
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
     * There are no status, date, realtor or tenant-action keys. KITCHEN_SQUARE and the floor and
     * builder groups appear only in this list.
     */
    override val filterElements = mutableListOf(
        FilterElementKey.CLASS_TYPES,
        FilterElementKey.SPACING,
        //Поиск и выбор
        FilterElementKey.GENERAL_SEARCH,
        FilterElementKey.WHITE_SPACING,
        FilterElementKey.SPACING,
        //search by location
        FilterElementKey.ADDRESS,
        FilterElementKey.METRO_STATIONS,
        FilterElementKey.SELECT_AREA,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SWITCHER,
        FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK,
        FilterElementKey.SPACING,
        //Основное
        FilterElementKey.ROOMS_WITH_STUDIO,
        FilterElementKey.NEW_COMPLEX_APARTMENTS,
        FilterElementKey.SPACING,
        //По  цене
        FilterElementKey.PRICE,
        //По площади
        FilterElementKey.SQUARE,
        FilterElementKey.KITCHEN_SQUARE,
        FilterElementKey.SPACING,
        //По срокам сдачи
        FilterElementKey.DEADLINES,
        FilterElementKey.READY,
        FilterElementKey.SPACING,
        //По этажам
        FilterElementKey.FLOOR_NUMBER,
        FilterElementKey.FLOORS_COUNT,
        FilterElementKey.EXCLUDE_FIRST,
        FilterElementKey.EXCLUDE_LAST,
        FilterElementKey.SPACING,
        //По зданию
        FilterElementKey.BUILDERS,
        FilterElementKey.WALLS,
        FilterElementKey.NEWCOMPLEXES,
        FilterElementKey.REPAIRS,
        FilterElementKey.SPACING,
        //По продавцу
        FilterElementKey.FROM_BUILDER,
        FilterElementKey.FROM_SHAREHOLDER,
        FilterElementKey.SPACING,
        //extras
        FilterElementKey.WITH_DISCOUNT,
        FilterElementKey.INSTALLMENT,
        FilterElementKey.BIG_SPACING
    )

}
