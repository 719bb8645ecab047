/*
 * Fixes which sort choices the old search offers in each case that SortTypes.getSortingOptions
 * picks between, and in what order. Every list is built once, when the instance is created, and is
 * read only after that. Rent and garage sale hold the same six entries in the same order. Flat
 * sale adds price per square and flat area, and cottages add house and land area instead.
 */
package com.veltario.filter.business

class SortTypesImpl : SortTypes {

    override val flatSaleSortOptions = listOf(
        SearchSortingOptions.DEFAULT,
        SearchSortingOptions.DATE_RISE,
        SearchSortingOptions.DATE_CREATED_DESC,
        SearchSortingOptions.DATE_CREATED_ASC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.PRICE_PER_SQUARE_ASC,
        SearchSortingOptions.PRICE_PER_SQUARE_DESC,
        SearchSortingOptions.SQUARE_FLAT_ASC,
        SearchSortingOptions.SQUARE_FLAT_DESC,
    )
    override val rentSortOptions = listOf(
        SearchSortingOptions.DEFAULT,
        SearchSortingOptions.DATE_RISE,
        SearchSortingOptions.DATE_CREATED_DESC,
        SearchSortingOptions.DATE_CREATED_ASC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
    )
    /**
     * This is the same list object as flatSaleSortOptions, not a copy. It reads that property
     * during construction, so it has to stay declared after it, or it would get null.
     */
    override val commercialSaleSortOptions = flatSaleSortOptions
    override val cottagesSaleSortOptions = listOf(
        SearchSortingOptions.DEFAULT,
        SearchSortingOptions.DATE_RISE,
        SearchSortingOptions.DATE_CREATED_DESC,
        SearchSortingOptions.DATE_CREATED_ASC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.SQUARE_HOUSE_ASC,
        SearchSortingOptions.SQUARE_HOUSE_DESC,
        SearchSortingOptions.SQUARE_LAND_ASC,
        SearchSortingOptions.SQUARE_LAND_DESC,
    )
    override val garagesSaleSortOptions = listOf(
        SearchSortingOptions.DEFAULT,
        SearchSortingOptions.DATE_RISE,
        SearchSortingOptions.DATE_CREATED_DESC,
        SearchSortingOptions.DATE_CREATED_ASC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
    )
    /**
     * Cottage villages offer a single choice, min_price ascending, so the sheet has nothing else
     * to pick.
     */
    override val cottageVillageSortOptions = listOf(
        SearchSortingOptions.PRICE_ASC_BY_MIN,
    )
    /**
     * A new complex offers only the date_rise default and price_discount ascending.
     */
    override val newComplexSortOptions = listOf(
        SearchSortingOptions.DEFAULT,
        SearchSortingOptions.PRICE_MIN_NEWHOUSE_ASC,
    )
    /**
     * entries keeps declaration order, so the list is DEFAULT, PRICE_ASC, PRICE_DESC.
     */
    override val newHouseFlatsSortOptions = NewHouseSortingOptions.entries.toList()
}
