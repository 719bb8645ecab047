/*
 * Toothpick factory that builds WallsCottagesConfiguration from the WallsInteractor and
 * WallsCottagesParams in the given scope. It is neither scoped nor kept as a singleton there.
 */
package com.fenritro.screens.wall

import com.quararo.catalogs.wall.WallsInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory
 */
class `WallsCottagesConfiguration$$Factory` : Factory<WallsCottagesConfiguration> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): WallsCottagesConfiguration {
        val targetScope = getTargetScope(scope)
        return WallsCottagesConfiguration(targetScope.getInstance(WallsInteractor::class.java), targetScope.getInstance(WallsCottagesParams::class.java))
    }

    /**
     * Resolves from the scope passed in, so the params must be bound in it or in a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
