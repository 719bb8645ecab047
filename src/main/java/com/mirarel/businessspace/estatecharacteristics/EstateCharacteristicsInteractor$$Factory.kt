/*
 * Toothpick factory that builds EstateCharacteristicsInteractor from the given scope, passing the
 * notification banner interactor and the repository in constructor order.
 */
package com.mirarel.businessspace.estatecharacteristics

import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.mirarel.dataspace.estatecharacteristics.EstateCharacteristicsRepository
import toothpick.Factory
import toothpick.Scope

class `EstateCharacteristicsInteractor$$Factory` : Factory<EstateCharacteristicsInteractor> {

    override fun createInstance(scope: Scope): EstateCharacteristicsInteractor {
        // getTargetScope returns the scope unchanged, so both dependencies are looked up in the
        // scope passed to createInstance.
        val currentScope = getTargetScope(scope)
        return EstateCharacteristicsInteractor(
            currentScope.getInstance(NotificationBannerInteractor::class.java),
            currentScope.getInstance(EstateCharacteristicsRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation flags return false, so the factory declares neither a scope binding nor a
     * singleton for the interactor.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
