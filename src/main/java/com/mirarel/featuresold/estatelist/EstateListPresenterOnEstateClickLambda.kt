/*
 * Reports which kind of listing the user opened from the list. For each clicked estate, it picks
 * one analytics event by class and deal type and sends it through AnalyticsInteractor. Only flats,
 * cottages, garages and commercial estates with SALE or RENT send anything; other combinations do
 * nothing.
 */
package com.mirarel.featuresold.estatelist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.Estate
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.mirarel.business.analytics.estate.EstateAnalyticEvents

internal object EstateListPresenterOnEstateClickLambda : (Estate) -> Unit {
	override fun invoke(it: Estate) {
    // Each branch pairs a class with SALE to its BUY event and with RENT to its RENT event; a
    // rented garage, for example, sends OPEN_RENT_GARAGE_FROM_LIST.
    when {
        it.classType == EstateClass.FLATS -> when {
            it.dealType == TenantAction.SALE -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_BUY_FLAT_FROM_LIST)
            it.dealType == TenantAction.RENT -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_RENT_FLAT_FROM_LIST)
        }
        it.classType == EstateClass.COTTAGES -> when {
            it.dealType == TenantAction.SALE -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_BUY_COTTAGE_FROM_LIST)
            it.dealType == TenantAction.RENT -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_RENT_COTTAGE_FROM_LIST)
        }
        it.classType == EstateClass.GARAGES -> when {
            it.dealType == TenantAction.SALE -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_BUY_GARAGE_FROM_LIST)
            it.dealType == TenantAction.RENT -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_RENT_GARAGE_FROM_LIST)
        }
        it.classType == EstateClass.COMMERCIAL -> when {
            it.dealType == TenantAction.SALE -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_BUY_COMMERCIAL_FROM_LIST)
            it.dealType == TenantAction.RENT -> AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_RENT_COMMERCIAL_FROM_LIST)
        }
    }
}
}
