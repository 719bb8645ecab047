/*
 * Chooses which sort options a search filter may offer, based on the filter's object class,
 * operation type and cottage-village flag. Implementations supply the ten lists as properties, and
 * the default getSortingOptions picks one of them, so callers need only the filter.
 */
package com.veltario.filter.space.business

import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.filter.space.SpaceSearchFilter

/**
 * Типы сортировки:
 * newComplexSortOptions — новостройки;
 * flatSaleSortOptions — продажа квартиры;
 * flatRentSortOption — аренда квартиры;
 * commercialSaleSortOptions — продажа коммерции;
 * commercialRentSortOption — аренда коммерции;
 * cottagesSaleSortOptions — продажа дач и коттеджей;
 * cottagesRentSortOptions — аренда дач и коттеджей;
 * cottageVillageSortOptions — фильтр для коттеджных поселков;
 * garagesSaleSortOptions — продажа гаража;
 * garagesRentSortOptions — аренда гаража;
 */
interface SortTypes {

    val flatSaleSortOptions: List<SearchSortingOptions>
    val flatRentSortOption: List<SearchSortingOptions>
    val commercialSaleSortOptions: List<SearchSortingOptions>
    val commercialRentSortOption: List<SearchSortingOptions>
    val cottagesSaleSortOptions: List<SearchSortingOptions>
    val cottagesRentSortOptions: List<SearchSortingOptions>
    val cottageVillageSortOptions: List<SearchSortingOptions>
    val newComplexSortOptions: List<SearchSortingOptions>
    val garagesSaleSortOptions: List<SearchSortingOptions>
    val garagesRentSortOptions: List<SearchSortingOptions>

    /**
     * Each flag is a plain equality check on the filter, so a class or action outside the listed
     * values leaves every matching flag false.
     */
    fun getSortingOptions(filter: SpaceSearchFilter): List<SearchSortingOptions> {
        val isFlat = filter.class_2 == ObjectClass.FLATS
        val isCommercial = filter.class_2 == ObjectClass.OFFICES
        val isCottages = filter.class_2 == ObjectClass.COTTAGES
        val isRent = filter.action == ObjectOperationType.RENT_OUT
        val isSale = filter.action == ObjectOperationType.SELL
        val isCottageVillage = filter.isCottageVillage
        val isNewHouses = filter.class_2 == ObjectClass.NEW_HOUSES
        val isGarages = filter.class_2 == ObjectClass.GARAGES

        return when {
            // Branches are tested top-down, and the cottage-village flag comes first, so it wins
            // whatever class_2 or action hold.
            isCottageVillage -> cottageVillageSortOptions
            isFlat && isSale -> flatSaleSortOptions
            isFlat && isRent -> flatRentSortOption
            isCommercial && isSale -> commercialSaleSortOptions
            isCommercial && isRent -> commercialRentSortOption
            isCottages && isSale -> cottagesSaleSortOptions
            isCottages && isRent -> cottagesRentSortOptions
            // New houses ignore action, so sale and rent share one list; this is the only class
            // branch without an action check.
            isNewHouses -> newComplexSortOptions
            isGarages && isSale -> garagesSaleSortOptions
            // Garages need SELL or RENT_OUT like the others, and any combination that gets past
            // this branch yields an empty list.
            isGarages && isRent -> garagesRentSortOptions
            else -> emptyList()
        }
    }
}
