/*
 * Creates a DistrictInteractorImpl for the Toothpick injector from a DistrictRepository fetched
 * from the given scope. Both annotation checks return false and the target scope is the caller's
 * own, so each createInstance call constructs a new interactor.
 */
package com.quararo.catalogs.district

import toothpick.Factory
import toothpick.Scope

class `DistrictInteractorImpl$$Factory` : Factory<DistrictInteractorImpl> {
  override fun createInstance(scope: Scope): DistrictInteractorImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DistrictRepository::class.java)
    return DistrictInteractorImpl(param1)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
