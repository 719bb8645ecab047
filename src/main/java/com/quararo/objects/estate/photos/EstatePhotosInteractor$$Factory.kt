/*
 * Builds an EstatePhotosInteractor for Toothpick from the given scope, taking its three
 * dependencies in the order the constructor expects.
 */
package com.quararo.objects.estate.photos

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `EstatePhotosInteractor$$Factory` : Factory<EstatePhotosInteractor> {
    /**
     * Each call constructs a new interactor, and this factory keeps no instance.
     */
    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        EstatePhotosInteractor(
            getInstance(NotificationBannerInteractor::class.java),
            getInstance(EstatePhotosRepository::class.java),
            getInstance(ResourceManager::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    /**
     * Both flags are false, so this factory declares no singleton or scope binding, and
     * getTargetScope returns the given scope unchanged.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
