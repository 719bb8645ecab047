package com.veltario.filter.business

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.veltario.filter.SearchFilter

/**
 * The sort choices the old object search offers for each estate class and action, and for the
 * flats of a new complex.
 */
interface SortTypes {

    val flatSaleSortOptions: List<SearchSortingOptions>
    val rentSortOptions: List<SearchSortingOptions>
    val commercialSaleSortOptions: List<SearchSortingOptions>
    val cottagesSaleSortOptions: List<SearchSortingOptions>
    val garagesSaleSortOptions: List<SearchSortingOptions>
    val cottageVillageSortOptions: List<SearchSortingOptions>
    val newComplexSortOptions: List<SearchSortingOptions>
    val newHouseFlatsSortOptions: List<NewHouseSortingOptions>

    /**
     * The cottage village flag wins over the class; new complexes do not depend on the action.
     */
    fun getSortingOptions(filter: SearchFilter): List<SearchSortingOptions> {
        val isRent = filter.action == TenantAction.RENT
        return when {
            filter.isCottageVillage -> cottageVillageSortOptions
            filter.`class` == EstateClass.NEW_HOUSES -> newComplexSortOptions
            isRent -> rentSortOptions
            filter.`class` == EstateClass.FLATS -> flatSaleSortOptions
            filter.`class` == EstateClass.COMMERCIAL -> commercialSaleSortOptions
            filter.`class` == EstateClass.COTTAGES -> cottagesSaleSortOptions
            filter.`class` == EstateClass.GARAGES -> garagesSaleSortOptions
            else -> emptyList()
        }
    }
}
