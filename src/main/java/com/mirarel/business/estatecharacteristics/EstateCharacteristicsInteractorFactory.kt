/*
 * Creates EstateCharacteristicsInteractor for Toothpick, resolving NotificationBannerInteractor
 * and EstateCharacteristicsRepository from the given scope in the constructor's parameter order.
 */
package com.mirarel.business.estatecharacteristics

import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.mirarel.data.estatecharacteristics.EstateCharacteristicsRepository

import toothpick.Factory
import toothpick.Scope

class `EstateCharacteristicsInteractor$$Factory` : Factory<EstateCharacteristicsInteractor> {

    override fun createInstance(scope: Scope): EstateCharacteristicsInteractor =
        getTargetScope(scope).run {
        EstateCharacteristicsInteractor(
            getInstance(NotificationBannerInteractor::class.java),
            getInstance(EstateCharacteristicsRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
