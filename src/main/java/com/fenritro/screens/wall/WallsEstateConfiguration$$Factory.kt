/*
 * Builds a WallsEstateConfiguration for Toothpick from the WallsInteractor and WallsEstateParams
 * that the requesting scope provides.
 */
package com.fenritro.screens.wall

import com.quararo.catalogs.wall.WallsInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class-name suffix
class `WallsEstateConfiguration$$Factory` : Factory<WallsEstateConfiguration> {

    override fun createInstance(scope: Scope): WallsEstateConfiguration {
        val targetScope = getTargetScope(scope)
        return WallsEstateConfiguration(
                wallsInteractor = targetScope.getInstance(WallsInteractor::class.java),
                params = targetScope.getInstance(WallsEstateParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With neither flag set, each call returns a new configuration instead of one cached in the
     * scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
