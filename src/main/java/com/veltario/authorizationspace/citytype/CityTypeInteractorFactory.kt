/*
 * Toothpick factory that creates a CityTypeInteractor, taking its CityTypeRepository from the
 * given scope; it declares no scope or singleton annotation, so the interactor is not bound to a
 * scope.
 */
package com.veltario.authorizationspace.citytype

import toothpick.Factory
import toothpick.Scope

class `CityTypeInteractor$$Factory` : Factory<CityTypeInteractor> {
    override fun createInstance(scope: Scope): CityTypeInteractor = CityTypeInteractor(
        cityTypeRepository = getTargetScope(scope).getInstance(CityTypeRepository::class.java)
    )

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
