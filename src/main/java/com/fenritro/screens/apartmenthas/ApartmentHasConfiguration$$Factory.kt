/*
 * Toothpick factory that builds ApartmentHasConfiguration from ApartmentHasParams and
 * ResourceManager, both resolved from the scope passed in.
 */
package com.fenritro.screens.apartmenthas

import com.core.stuffs.resources.ResourceManager

import toothpick.Factory
import toothpick.Scope

class `ApartmentHasConfiguration$$Factory` : Factory<ApartmentHasConfiguration> {
    override fun createInstance(scope: Scope): ApartmentHasConfiguration {
        val _scope = getTargetScope(scope)
        return ApartmentHasConfiguration(
                _scope.getInstance(ApartmentHasParams::class.java),
                _scope.getInstance(ResourceManager::class.java))
    }

    /**
     * Returns the given scope unchanged, so dependencies resolve from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Reports no singleton or scope annotation to Toothpick.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
