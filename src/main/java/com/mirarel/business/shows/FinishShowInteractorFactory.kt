/*
 * Toothpick factory that builds a FinishShowInteractor by resolving its banner interactor and
 * repository from the scope it is given. The hooks below report no scope or singleton annotation,
 * so each createInstance call makes a new interactor.
 */
package com.mirarel.business.shows

import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.mirarel.data.shows.FinishShowRepository
import toothpick.Factory
import toothpick.Scope

class `FinishShowInteractor$$Factory` : Factory<FinishShowInteractor> {
    override fun createInstance(scope: Scope): FinishShowInteractor {
        // getTargetScope returns the given scope unchanged, so both lookups run there.
        val targetScope = getTargetScope(scope)
        val notificationBannerInteractor: NotificationBannerInteractor =
            targetScope.getInstance(NotificationBannerInteractor::class.java)
        val finishShowRepository: FinishShowRepository =
            targetScope.getInstance(FinishShowRepository::class.java)
        return FinishShowInteractor(notificationBannerInteractor, finishShowRepository)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
