/*
 * Creates StreetsConfiguration from a Toothpick scope, taking both the interactor and the
 * StreetsParams from that same scope.
 */
package com.fenritro.spacescreens.address.streets

import com.quararo.catalogs.space.street.StreetInteractor
import toothpick.Factory
import toothpick.Scope

class `StreetsConfiguration$$Factory` : Factory<StreetsConfiguration> {

    override fun createInstance(scope: Scope): StreetsConfiguration {
        val targetScope = getTargetScope(scope)
        return StreetsConfiguration(
            streetInteractor = targetScope.getInstance(StreetInteractor::class.java),
            params = targetScope.getInstance(StreetsParams::class.java)
        )
    }

    /**
     * Dependencies are resolved from the scope passed in, unchanged.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Reports no scope or singleton-in-scope annotation for this class.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
