/*
 * Toothpick factory that builds WallCottagesGroupsConfiguration from the WallsInteractor and
 * WallCottagesGroupsParams found in the given scope. Both annotation checks return false, so the
 * instance is not bound to a scope or kept as a singleton there.
 */
package com.fenritro.screens.wall

import com.quararo.catalogs.wall.WallsInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory
 */
class `WallCottagesGroupsConfiguration$$Factory` : Factory<WallCottagesGroupsConfiguration> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): WallCottagesGroupsConfiguration {
        val targetScope = getTargetScope(scope)
        return WallCottagesGroupsConfiguration(targetScope.getInstance(WallsInteractor::class.java), targetScope.getInstance(WallCottagesGroupsParams::class.java))
    }

    /**
     * Returns the scope unchanged, so both dependencies resolve from the caller's scope and its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
