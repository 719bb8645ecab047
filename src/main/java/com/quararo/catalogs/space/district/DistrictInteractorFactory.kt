/*
 * Builds a DistrictInteractor for Toothpick by resolving DistrictRepository from the given scope.
 */
package com.quararo.catalogs.space.district

import toothpick.Factory
import toothpick.Scope

class `DistrictInteractor$$Factory` : Factory<DistrictInteractor> {
    override fun createInstance(scope: Scope): DistrictInteractor =
        DistrictInteractor(
            getTargetScope(scope).getInstance(DistrictRepository::class.java)
        )

    /**
     * The scope passed in is also used for the lookup, because it is returned unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
