/*
 * Builds a StickingDistrictInteractor for Toothpick by resolving the repository from the given
 * scope; with no scope or singleton annotation reported, every createInstance call constructs a
 * new interactor.
 */
package com.fenritro.business.sticker

import toothpick.Factory
import toothpick.Scope

class `StickingDistrictInteractor$$Factory` : Factory<StickingDistrictInteractor> {
    public override fun createInstance(scope: Scope): StickingDistrictInteractor {
        return StickingDistrictInteractor(getTargetScope(scope).
        getInstance(StickingDistrictRepository::class.java))
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Dependencies are resolved in the scope passed in, not in a parent or other scope.
     */
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
