/*
 * Toothpick factory that creates a new WallsCommerceCottagesConfiguration on each call. It
 * resolves both interactors and the params from the scope it is given.
 */
package com.fenritro.spacescreens.wall.commercecottages

import com.quararo.parsecatalogs.citywallscommercecottages.CityWallsCommerceCottagesInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import toothpick.Factory
import toothpick.Scope

class `WallsCommerceCottagesConfiguration$$Factory` : Factory<WallsCommerceCottagesConfiguration> {

    override fun createInstance(scope: Scope): WallsCommerceCottagesConfiguration {
        // getTargetScope returns the scope unchanged, so all three dependencies come from the
        // caller's scope.
        val targetScope = getTargetScope(scope)
        return WallsCommerceCottagesConfiguration(
            wallCommerceCottagesInteractor = targetScope.getInstance(WallCommerceCottagesInteractor::class.java),
            cityWallsCommerceCottagesInteractor = targetScope.getInstance(CityWallsCommerceCottagesInteractor::class.java),
            params = targetScope.getInstance(WallsCommerceCottagesParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    /**
     * No scope or singleton annotation is reported, so the configuration is not cached in any
     * scope.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
