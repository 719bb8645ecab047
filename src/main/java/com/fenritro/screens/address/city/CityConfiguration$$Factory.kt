/*
 * Builds CityConfiguration objects for Toothpick by resolving a CityInteractor and a CityParams
 * from the given scope and passing both to the constructor, with no scope or singleton caching.
 */
package com.fenritro.screens.address.city

import com.quararo.catalogs.city.CityInteractor
import toothpick.Factory
import toothpick.Scope

class `CityConfiguration$$Factory` : Factory<CityConfiguration> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): CityConfiguration {
        val targetScope: Scope = this.getTargetScope(scope)
        val param1: CityInteractor = targetScope.getInstance(CityInteractor::class.java)
        // CityParams has no injectable constructor, so the scope must hold an explicit binding for
        // it.
        val param2: CityParams = targetScope.getInstance(CityParams::class.java)
        return CityConfiguration(param1, param2)
    }

    /**
     * Being unscoped, every request creates a new configuration.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
