/*
 * Supplies the concrete sort-option lists behind SortTypes, each an immutable list built once per
 * instance at construction. The lists come in families: flat, commercial and garage sales share
 * ten options, their rent counterparts drop the price-per-meter pair, cottages swap plain square
 * for house square, and cottage villages and new complexes use their own dedicated options. List
 * order follows the listOf calls.
 */
package com.veltario.filter.space.business

class SortTypesImpl : SortTypes {

    private val newHouseFlatsSortOptions = listOf(
        SearchSortingOptions.DATE_RISING,
    )

    /**
     * The full set of ten: four date options, then price, price per meter and square, each
     * ascending before descending.
     */
    override val flatSaleSortOptions = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.PRICE_PER_METER_ASC,
        SearchSortingOptions.PRICE_PER_METER_DESC,
        SearchSortingOptions.SQUARE_ASC,
        SearchSortingOptions.SQUARE_DESC,
    )
    /**
     * Same as flat sale minus PRICE_PER_METER_ASC and PRICE_PER_METER_DESC, leaving eight.
     */
    override val flatRentSortOption = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.SQUARE_ASC,
        SearchSortingOptions.SQUARE_DESC,
    )
    /**
     * Identical in content and order to flatSaleSortOptions but a separate list, so editing one
     * leaves the other unchanged.
     */
    override val commercialSaleSortOptions = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.PRICE_PER_METER_ASC,
        SearchSortingOptions.PRICE_PER_METER_DESC,
        SearchSortingOptions.SQUARE_ASC,
        SearchSortingOptions.SQUARE_DESC,
    )
    override val commercialRentSortOption = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.SQUARE_ASC,
        SearchSortingOptions.SQUARE_DESC,
    )
    /**
     * Uses SQUARE_HOUSE_ASC and SQUARE_HOUSE_DESC in place of the plain square pair and has no
     * price-per-meter options; the rent list below holds the same eight.
     */
    override val cottagesSaleSortOptions = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.SQUARE_HOUSE_ASC,
        SearchSortingOptions.SQUARE_HOUSE_DESC,
    )
    override val cottagesRentSortOptions = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.SQUARE_HOUSE_ASC,
        SearchSortingOptions.SQUARE_HOUSE_DESC,
    )
    /**
     * Holds only two price options; getSortingOptions returns this list before checking class or
     * action whenever the filter's isCottageVillage is true.
     */
    override val cottageVillageSortOptions = listOf(
        SearchSortingOptions.COTTAGE_VILLAGE_PRICE_ASC,
        SearchSortingOptions.COTTAGE_VILLAGE_PRICE_DESC,
    )
    /**
     * Returned for NEW_HOUSES whatever the filter's action, so it serves both sale and rent.
     */
    override val newComplexSortOptions = listOf(
        SearchSortingOptions.NEW_HOUSE_DATE_UPDATE,
        SearchSortingOptions.NEW_HOUSE_PRICE_ASC,
        SearchSortingOptions.NEW_HOUSE_PRICE_DESC,
    )
    /**
     * Same ten entries as flatSaleSortOptions.
     */
    override val garagesSaleSortOptions = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.PRICE_PER_METER_ASC,
        SearchSortingOptions.PRICE_PER_METER_DESC,
        SearchSortingOptions.SQUARE_ASC,
        SearchSortingOptions.SQUARE_DESC,
    )
    /**
     * Same eight entries as flatRentSortOption, without the price-per-meter pair.
     */
    override val garagesRentSortOptions = listOf(
        SearchSortingOptions.DATE_RISING,
        SearchSortingOptions.DATE_UPDATE_DESC,
        SearchSortingOptions.DATE_CREATE_DESC,
        SearchSortingOptions.DATE_DEAL_DESC,
        SearchSortingOptions.PRICE_ASC,
        SearchSortingOptions.PRICE_DESC,
        SearchSortingOptions.SQUARE_ASC,
        SearchSortingOptions.SQUARE_DESC,
    )

}
