/*
 * Lets Toothpick build a RegionInteractor by resolving a RegionRepository from the scope it is
 * asked in, since getTargetScope returns that same scope.
 */
package com.quararo.catalogs.space.regions

import toothpick.Factory
import toothpick.Scope

class `RegionInteractor$$Factory` : Factory<RegionInteractor> {
    override fun createInstance(scope: Scope): RegionInteractor {
        return RegionInteractor(
            regionsRepository = getTargetScope(scope).getInstance(RegionRepository::class.java)
        )
    }

    /**
     * Returning false tells Toothpick the class has no scope annotation, so it is not bound to one
     * scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
