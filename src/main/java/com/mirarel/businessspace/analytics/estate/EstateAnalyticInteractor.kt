/*
 * Turns a search filter's object class and operation type into one estate list-view analytics
 * event and sends it through AnalyticsInteractor. Flats, cottages, offices and garages are each
 * paired with SELL or RENT_OUT. Any other combination sends nothing.
 */
package com.mirarel.businessspace.analytics.estate

import com.talmetec.AnalyticsInteractor
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.filter.space.SpaceSearchFilter
import com.mirarel.business.analytics.estate.EstateAnalyticEvents

object EstateAnalyticInteractor {

    fun sendEventClickTheSearchButton(
        filter: SpaceSearchFilter
    ) {

        val isFlat = filter.`class` == ObjectClass.FLATS
        val isCottages = filter.`class` == ObjectClass.COTTAGES
        val isCommercial = filter.`class` == ObjectClass.OFFICES
        val isGarage = filter.`class` == ObjectClass.GARAGES

        val isSell = filter.action == ObjectOperationType.SELL
        val isRentOut = filter.action == ObjectOperationType.RENT_OUT


        // Each branch needs one specific class and one specific action, so at most one branch
        // matches. The else branch returns early: for example, a FLATS filter with an action other
        // than SELL or RENT_OUT sends no event.
        val event = when {
            isFlat && isSell -> EstateAnalyticEvents.SHOW_LIST_BUY_FLATS

            isCottages && isSell -> {
                // Only the cottages-sell case splits further. A true isCottageVillage picks the
                // village event, and the flag is ignored for cottages rent-out.
                if (filter.isCottageVillage) {
                    EstateAnalyticEvents.SHOW_LIST_BUY_COTTAGES_VILLAGE
                } else {
                    EstateAnalyticEvents.SHOW_LIST_BUY_COTTAGES
                }
            }

            isCommercial && isSell -> EstateAnalyticEvents.SHOW_LIST_BUY_COMMERCIAL

            isGarage && isSell -> EstateAnalyticEvents.SHOW_LIST_BUY_GARAGES

            isGarage && isRentOut -> EstateAnalyticEvents.SHOW_LIST_RENT_GARAGE

            isFlat && isRentOut -> EstateAnalyticEvents.SHOW_LIST_RENT_FLATS

            isCottages && isRentOut -> EstateAnalyticEvents.SHOW_LIST_RENT_COTTAGES

            isCommercial && isRentOut -> EstateAnalyticEvents.SHOW_LIST_RENT_COMMERCIAL

            else -> return
        }

        AnalyticsInteractor.sendEvent(event)
    }
}
