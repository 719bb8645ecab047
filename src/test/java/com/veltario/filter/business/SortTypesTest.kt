package com.veltario.filter.business

import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.veltario.filter.SearchFilter
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The sort choices that the old object search offers for a filter: the cottage village flag wins over the class, new
 * complexes do not depend on the action, and rent has its own choices whatever the class. A choice orders by all its
 * fields in turn, and the empty one by nothing.
 */
class SortTypesTest {

    private val sortTypes = SortTypesImpl()

    private fun filter(estateClass: EstateClass, action: TenantAction, isCottageVillage: Boolean = false) =
        SearchFilter(`class` = estateClass, action = action, address = Address(City(2, "City")), isCottageVillage = isCottageVillage)

    @Test
    fun theCottageVillageFlagAndTheNewComplexClassComeBeforeTheAction() {
        assertEquals(
            listOf(SearchSortingOptions.PRICE_ASC_BY_MIN),
            sortTypes.getSortingOptions(filter(EstateClass.COTTAGES, TenantAction.RENT, isCottageVillage = true))
        )
        assertEquals(sortTypes.newComplexSortOptions, sortTypes.getSortingOptions(filter(EstateClass.NEW_HOUSES, TenantAction.RENT)))
    }

    @Test
    fun rentHasItsOwnChoicesWhateverTheClassAndSaleThoseOfTheClass() {
        assertEquals(sortTypes.rentSortOptions, sortTypes.getSortingOptions(filter(EstateClass.COTTAGES, TenantAction.RENT)))
        assertEquals(sortTypes.cottagesSaleSortOptions, sortTypes.getSortingOptions(filter(EstateClass.COTTAGES, TenantAction.SALE)))
        assertEquals(emptyList<SearchSortingOptions>(), sortTypes.getSortingOptions(filter(EstateClass.PENSIONS, TenantAction.SALE)))
    }

    @Test
    fun aChoiceOrdersByAllItsFieldsInTurnAndTheEmptyOneByNothing() {
        assertEquals(
            """[{ "has_risk" : "DESC" }, { "date_rise" : "DESC" }]""",
            SearchSortingOptions.FIRST_WITH_THE_RISK_OF_LOSS.toRequestOrder()
        )
        assertEquals("", SearchSortingOptions.EMPTY.toRequestOrder())
    }
}
