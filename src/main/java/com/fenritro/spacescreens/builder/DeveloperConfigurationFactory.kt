/*
 * Builds a DeveloperConfiguration for the Toothpick container by looking up a BuilderInteractor
 * and DeveloperParams in the scope it is given.
 */
package com.fenritro.spacescreens.builder

import com.quararo.catalogs.space.builder.BuilderInteractor
import toothpick.Factory
import toothpick.Scope

class `DeveloperConfiguration$$Factory` : Factory<DeveloperConfiguration> {

    override fun createInstance(scope: Scope): DeveloperConfiguration {
        val targetScope = getTargetScope(scope)
        val builderInteractor = targetScope.getInstance(BuilderInteractor::class.java)
        // Both lookups need a binding to already exist in the scope; the params are whatever
        // instance that scope holds.
        val paramsCache = targetScope.getInstance(DeveloperParams::class.java)
        return DeveloperConfiguration(builderInteractor, paramsCache)
    }

    /**
     * Returning the caller's scope unchanged means lookups are not redirected to another scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
