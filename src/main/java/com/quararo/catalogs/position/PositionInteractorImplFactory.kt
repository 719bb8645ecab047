/*
 * Toothpick factory for PositionInteractorImpl. createInstance resolves PositionRepository from
 * the given scope and wraps it in a new interactor each time; the factory reports no scope or
 * singleton annotation.
 */
package com.quararo.catalogs.position

import toothpick.Factory
import toothpick.Scope

class `PositionInteractorImpl$$Factory` : Factory<PositionInteractorImpl> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): PositionInteractorImpl {
    val param1: PositionRepository = getTargetScope(scope).getInstance(PositionRepository::class.java)
    return PositionInteractorImpl(param1)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
