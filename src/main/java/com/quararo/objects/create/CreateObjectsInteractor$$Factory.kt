/*
 * Toothpick factory that builds a CreateObjectsInteractor from the CreateObjectsRepository bound
 * in the given scope. It declares no scope or singleton, so each call creates a new interactor.
 */
package com.quararo.objects.create

import toothpick.Factory
import toothpick.Scope

class `CreateObjectsInteractor$$Factory` : Factory<CreateObjectsInteractor> {
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CreateObjectsInteractor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(CreateObjectsRepository::class.java)
    return CreateObjectsInteractor(param1)
  }

}
