/*
 * Builds a PositionConfiguration for Toothpick, taking the position interactor and the screen
 * params from the scope passed in.
 */
package com.fenritro.screens.position

import com.quararo.catalogs.position.PositionInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `PositionConfiguration$$Factory` : Factory<PositionConfiguration> {
    override fun createInstance(scope: Scope): PositionConfiguration {
        val stScope = getTargetScope(scope)

        return PositionConfiguration(
            positionInteractor = stScope.getInstance(PositionInteractor::class.java),
            params = stScope.getInstance(PositionParams::class.java)
        )
    }

    /**
     * Returns the scope unchanged, so both lookups in createInstance go to the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags report no singleton or scope annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
