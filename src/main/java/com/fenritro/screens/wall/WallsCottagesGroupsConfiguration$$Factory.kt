/*
 * Builds a WallsCottagesGroupsConfiguration for Toothpick. It takes a WallsInteractor and a
 * WallsCottagesGroupsParams from the scope that asks for the instance and passes both to the
 * constructor.
 */
package com.fenritro.screens.wall

import com.quararo.catalogs.wall.WallsInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class-name suffix
class `WallsCottagesGroupsConfiguration$$Factory` : Factory<WallsCottagesGroupsConfiguration> {

    override fun createInstance(scope: Scope): WallsCottagesGroupsConfiguration {
        val targetScope = getTargetScope(scope)
        val wallsInteractor = targetScope.getInstance(WallsInteractor::class.java)
        val params = targetScope.getInstance(WallsCottagesGroupsParams::class.java)
        return WallsCottagesGroupsConfiguration(
                wallsInteractor = wallsInteractor,
                params = params
        )
    }

    /**
     * Both dependencies are looked up in the calling scope, so that scope must be able to supply
     * both the interactor and the params.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, the class is neither scoped nor a singleton, so each createInstance
     * call builds a new configuration.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
