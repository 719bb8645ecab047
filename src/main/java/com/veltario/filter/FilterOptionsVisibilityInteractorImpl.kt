/*
 * Decides which filter option fields to show, using only the estate class and the cottage-village
 * flag of the filter. It starts from the defaults in FilterOptionsVisibleFields and overrides
 * them.
 */
package com.veltario.filter

import com.core.models.mnemonics.estate.EstateClass
import com.quararo.catalogs.estatefilter.FilterOptionsVisibilityRepository
import javax.inject.Inject

class FilterOptionsVisibilityInteractorImpl @Inject constructor(
    private val filterOptionsVisibilityRepository: FilterOptionsVisibilityRepository
) : FilterOptionsVisibilityInteractor {

    /**
     * `cityId` is ignored, so the result depends on the filter alone.
     */
    override fun get(cityId: Long, searchFilter: SearchFilter): FilterOptionsVisibleFields =
        getShowOptions(searchFilter)

    fun getShowOptions(filter: SearchFilter): FilterOptionsVisibleFields {
        val isCommercial = filter.`class` == EstateClass.COMMERCIAL
        val isCottages = filter.`class` == EstateClass.COTTAGES
        val isFlats = filter.`class` == EstateClass.FLATS

        // The two `let` steps touch only tract and land number, which the final `copy` never sets,
        // so their results survive. For example, cottages outside a village hide land number,
        // tract and street, and show the rest.
        return FilterOptionsVisibleFields()
            .let { if (isCottages && !filter.isCottageVillage) it.copy(showLandNumberContainer = false) else it }
            .let { if (isCottages) it.copy(showTract = false) else it }
            .copy(
                showHouseTitle = !isCommercial && !isFlats,
                showStreetContainer = filter.isCottageVillage,
                showHouseNumbersContainer = !isFlats,
                showShortHouseNumbersContainer = !isCommercial
            )
    }
}
