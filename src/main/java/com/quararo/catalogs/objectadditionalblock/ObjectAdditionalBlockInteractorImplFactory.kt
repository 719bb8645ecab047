/*
 * Toothpick builds ObjectAdditionalBlockInteractorImpl with the ObjectAdditionalBlockRepository
 * resolved from the target scope. There is no scope or singleton annotation, so every
 * createInstance call returns a new interactor.
 */
package com.quararo.catalogs.objectadditionalblock

import toothpick.Factory
import toothpick.Scope

class `ObjectAdditionalBlockInteractorImpl$$Factory` : Factory<ObjectAdditionalBlockInteractorImpl> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ObjectAdditionalBlockInteractorImpl {
    val param1: ObjectAdditionalBlockRepository = getTargetScope(scope).getInstance(ObjectAdditionalBlockRepository::class.java)
    return ObjectAdditionalBlockInteractorImpl(param1)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
