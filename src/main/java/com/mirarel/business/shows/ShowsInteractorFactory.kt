/*
 * Toothpick factory that resolves the banner interactor, ShowsRepository and NewComplexRepository
 * from the given scope and passes them to ShowsInteractor in constructor order. Because no scope
 * or singleton annotation is reported, each createInstance call yields a new interactor.
 */
package com.mirarel.business.shows

import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.quararo.objects.newcomplex.NewComplexRepository
import com.mirarel.data.shows.ShowsRepository
import toothpick.Factory
import toothpick.Scope

class `ShowsInteractor$$Factory`: Factory<ShowsInteractor> {
    override fun createInstance(scope: Scope): ShowsInteractor {
        // The target scope is the given scope itself, so all three lookups run there.
        val targetScope = getTargetScope(scope)
        val notificationBannerInteractor =
            targetScope.getInstance(NotificationBannerInteractor::class.java)
        val showsRepository = targetScope.getInstance(ShowsRepository::class.java)
        val newComplexRepository = targetScope.getInstance(NewComplexRepository::class.java)
        return ShowsInteractor(
            notificationBannerInteractor,
            showsRepository,
            newComplexRepository
        )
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
