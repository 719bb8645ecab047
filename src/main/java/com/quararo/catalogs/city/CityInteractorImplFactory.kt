/*
 * Builds a CityInteractorImpl for Toothpick by resolving a CityRepository from the scope it is
 * given.
 */
package com.quararo.catalogs.city

import toothpick.Factory
import toothpick.Scope

class `CityInteractorImpl$$Factory` : Factory<CityInteractorImpl> {

  override fun createInstance(scope: Scope): CityInteractorImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(CityRepository::class.java)
    return CityInteractorImpl(param1)
  }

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
