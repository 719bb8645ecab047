/*
 * Toothpick factory that builds WallCottagesConfiguration by hand. It declares no scope or
 * singleton, and getTargetScope returns the scope it receives.
 */
package com.fenritro.screens.wall

import com.quararo.catalogs.wall.WallsInteractor
import toothpick.Factory
import toothpick.Scope

class `WallCottagesConfiguration$$Factory` : Factory<WallCottagesConfiguration> {
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * WallsInteractor and WallCottagesParams are both taken from that one scope, so each must be
     * bound there before the screen is created.
     */
    override fun createInstance(scope: Scope): WallCottagesConfiguration {
        return WallCottagesConfiguration(
            wallsInteractor = getTargetScope(scope).getInstance(WallsInteractor::class.java),
            params = getTargetScope(scope).getInstance(WallCottagesParams::class.java)
        )
    }
}
