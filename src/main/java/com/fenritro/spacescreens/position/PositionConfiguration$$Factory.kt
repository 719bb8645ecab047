/*
 * Toothpick factory that creates a PositionConfiguration from the CatalogsInteractor and
 * PositionParams found in the given scope. It uses that scope unchanged and reports no scope or
 * singleton-in-scope annotation.
 */
package com.fenritro.spacescreens.position

import com.quararo.catalogs.space.CatalogsInteractor

import toothpick.Factory
import toothpick.Scope

class `PositionConfiguration$$Factory` : Factory<PositionConfiguration> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): PositionConfiguration {
        val targetScope = getTargetScope(scope)
        return PositionConfiguration(
            targetScope.getInstance(CatalogsInteractor::class.java),
            targetScope.getInstance(PositionParams::class.java)
        )
    }
}
