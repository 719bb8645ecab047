/*
 * Maps a search filter's estate class and tenant action to one SHOW_LIST_* event and sends it
 * through AnalyticsInteractor. Class and action combinations with no mapping send nothing.
 */
package com.mirarel.business.analytics.estate

import com.talmetec.AnalyticsInteractor
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.veltario.filter.SearchFilter

object EstateAnalyticInteractor {
    /**
     * Example: class COTTAGES with action SALE and isCottageVillage true yields
     * SHOW_LIST_BUY_COTTAGES_VILLAGE. With action RENT the village flag is not read, and
     * SHOW_LIST_RENT_COTTAGES is sent.
     */
    fun sendEventClickTheSearchButton(filter: SearchFilter) {
        // Each flag compares against a single constant, so at most one class flag and at most one
        // action flag can be true.
        val isNewBuildings = filter.`class` == EstateClass.NEW_HOUSES
        val isFlat = filter.`class` == EstateClass.FLATS
        val isCottage = filter.`class` == EstateClass.COTTAGES
        val isCommercial = filter.`class` == EstateClass.COMMERCIAL
        val isGarage = filter.`class` == EstateClass.GARAGES
        val isSale = filter.action == TenantAction.SALE
        val isRent = filter.action == TenantAction.RENT

        // `class` holds one value, so branches differ only by action; unmatched pairs reach else,
        // which returns without sending.
        when {
            isFlat && isSale -> EstateAnalyticEvents.SHOW_LIST_BUY_FLATS
            isCottage && isSale -> {
                if (filter.isCottageVillage) {
                    EstateAnalyticEvents.SHOW_LIST_BUY_COTTAGES_VILLAGE
                } else {
                    EstateAnalyticEvents.SHOW_LIST_BUY_COTTAGES
                }
            }

            isCommercial && isSale -> EstateAnalyticEvents.SHOW_LIST_BUY_COMMERCIAL
            isGarage && isSale -> EstateAnalyticEvents.SHOW_LIST_BUY_GARAGES
            isGarage && isRent -> EstateAnalyticEvents.SHOW_LIST_RENT_GARAGE
            // This branch matches before the action is checked, so NEW_HOUSES sends
            // SHOW_LIST_BUY_NEW_COMPLEXES with any action, even one that is neither SALE nor RENT.
            isNewBuildings -> EstateAnalyticEvents.SHOW_LIST_BUY_NEW_COMPLEXES
            isFlat && isRent -> EstateAnalyticEvents.SHOW_LIST_RENT_FLATS
            isCottage && isRent -> EstateAnalyticEvents.SHOW_LIST_RENT_COTTAGES
            isCommercial && isRent -> EstateAnalyticEvents.SHOW_LIST_RENT_COMMERCIAL
            else -> return
        }.run {
            AnalyticsInteractor.sendEvent(this)
        }
    }
}
