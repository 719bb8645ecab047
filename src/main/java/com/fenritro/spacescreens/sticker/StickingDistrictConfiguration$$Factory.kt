/*
 * Toothpick factory that builds a StickingDistrictConfiguration by pulling its interactor,
 * resource manager and params from the scope it is given. It declares no scope or singleton
 * annotation, so each createInstance call builds a new instance.
 */
package com.fenritro.spacescreens.sticker

import com.core.stuffs.resources.ResourceManager
import com.fenritro.business.sticker.StickingDistrictInteractor

import toothpick.Factory
import toothpick.Scope

class `StickingDistrictConfiguration$$Factory` : Factory<StickingDistrictConfiguration> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    /**
     * Returns the requested scope unchanged, so all three dependencies resolve from the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): StickingDistrictConfiguration {
        val targetScope = getTargetScope(scope)

        return StickingDistrictConfiguration(
            targetScope.getInstance(StickingDistrictInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(StickingDistrictParams::class.java)
        )
    }

}
