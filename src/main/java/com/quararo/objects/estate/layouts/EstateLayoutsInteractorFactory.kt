/*
 * Toothpick factory that builds an EstateLayoutsInteractor, pulling its three dependencies from
 * the given scope. It reports no scope annotation and no singleton binding, and uses the passed
 * scope itself as target, so each createInstance call constructs a new interactor.
 */
package com.quararo.objects.estate.layouts

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `EstateLayoutsInteractor$$Factory` : Factory<EstateLayoutsInteractor> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): EstateLayoutsInteractor {
        val targetScope = getTargetScope(scope)
        // Each dependency must be resolvable from the target scope; they are passed to the
        // constructor in this same order.
        val notificationBannerInteractor = targetScope.getInstance(NotificationBannerInteractor::class.java)
        val estateLayoutsRepository = targetScope.getInstance(EstateLayoutsRepository::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)

        return EstateLayoutsInteractor(
            notificationBannerInteractor,
            estateLayoutsRepository,
            resourceManager
        )
    }
}
