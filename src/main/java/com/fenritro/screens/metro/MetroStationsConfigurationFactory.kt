/*
 * Lets Toothpick build MetroStationsConfiguration by getting MetroStationInteractor and
 * MetroStationsParams from the given scope and passing them to the constructor, so both must be
 * available there before creation.
 */
package com.fenritro.screens.metro

import com.quararo.catalogs.metro.MetroStationInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by the "$$Factory" class name.
class `MetroStationsConfiguration$$Factory` : Factory<MetroStationsConfiguration> {

    override fun createInstance(scope: Scope): MetroStationsConfiguration {
        // The scope is returned unchanged, so lookups happen in the scope passed in.
        val targetScope = getTargetScope(scope)
        val metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java)
        val params = targetScope.getInstance(MetroStationsParams::class.java)

        return MetroStationsConfiguration(metroStationInteractor, params)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With both flags false, Toothpick does not bind the result to a scope or keep it as a
     * singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
