/*
 * Builds a MetroStationsConfiguration for Toothpick by looking up its interactor and its params in
 * the given scope and passing both to the constructor.
 */
package com.fenritro.spacescreens.metro

import com.quararo.parsecatalogs.metro.MetroStationInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name.
class `MetroStationsConfiguration$$Factory` : Factory<MetroStationsConfiguration> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * The scope is returned unchanged, so both dependencies are looked up in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Each call builds a new instance, and nothing is kept here between calls.
     */
    override fun createInstance(scope: Scope): MetroStationsConfiguration {
        val targetScope = getTargetScope(scope)
        val metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java)
        val params = targetScope.getInstance(MetroStationsParams::class.java)
        return MetroStationsConfiguration(metroStationInteractor, params)
    }
}
