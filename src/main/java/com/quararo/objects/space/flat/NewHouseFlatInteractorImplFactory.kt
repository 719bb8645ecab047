/*
 * Toothpick factory for NewHouseFlatInteractorImpl. It resolves the NewHouseFlatRepository
 * interface from the given scope, so that scope must have an implementation bound, and it returns
 * a new interactor each time.
 */
package com.quararo.objects.space.flat

import toothpick.Factory
import toothpick.Scope

class `NewHouseFlatInteractorImpl$$Factory` : Factory<NewHouseFlatInteractorImpl> {
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): NewHouseFlatInteractorImpl {
    val targetScope = getTargetScope(scope)
    val param1: NewHouseFlatRepository = targetScope.getInstance(NewHouseFlatRepository::class.java)
    return NewHouseFlatInteractorImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
