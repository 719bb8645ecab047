/*
 * A Toothpick factory that builds NotificationBannerRepositoryImpl from the KeyValueStorage found
 * in the given scope.
 */
package com.mirarel.business.appbanner.notification

import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `NotificationBannerRepositoryImpl$$Factory` : Factory<NotificationBannerRepositoryImpl> {

    override fun createInstance(scope: Scope): NotificationBannerRepositoryImpl {
        return NotificationBannerRepositoryImpl(
            getTargetScope(scope).getInstance(KeyValueStorage::class.java)
        )
    }

    /**
     * Returns the given scope unchanged, so KeyValueStorage is resolved in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the instance is not pinned to a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
