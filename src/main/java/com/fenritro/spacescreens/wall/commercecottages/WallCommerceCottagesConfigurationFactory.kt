/*
 * Toothpick factory that builds WallCommerceCottagesConfiguration from the interactor and params
 * found in the scope it is given. It returns a new instance on each call and reports no scope or
 * singleton annotation.
 */
package com.fenritro.spacescreens.wall.commercecottages

import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import toothpick.Factory
import toothpick.Scope

class `WallCommerceCottagesConfiguration$$Factory` : Factory<WallCommerceCottagesConfiguration> {
    /**
     * The given scope is used unchanged, so both lookups resolve from the caller's scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): WallCommerceCottagesConfiguration {
        val targetScope = getTargetScope(scope)
        return WallCommerceCottagesConfiguration(
            wallCommerceCottagesInteractor = targetScope.getInstance(WallCommerceCottagesInteractor::class.java),
            params = targetScope.getInstance(WallCommerceCottagesParams::class.java)
        )
    }

    override fun hasScopeAnnotation() = false

}
