/*
 * A Toothpick factory that builds NotificationBannerInteractorImpl by resolving
 * NotificationBannerRepository from the scope it is given.
 */
package com.mirarel.business.appbanner.notification

import com.veltario.coreandroid.appbanner.notification.NotificationBannerRepository
import toothpick.Factory
import toothpick.Scope

class `NotificationBannerInteractorImpl$$Factory` : Factory<NotificationBannerInteractorImpl> {

    override fun createInstance(scope: Scope): NotificationBannerInteractorImpl {
        return NotificationBannerInteractorImpl(
            getTargetScope(scope).getInstance(NotificationBannerRepository::class.java)
        )
    }

    /**
     * Returns the given scope unchanged, so the repository is looked up in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation flags are false, so the instance is neither tied to a scope nor kept as a
     * singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
