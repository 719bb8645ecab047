/*
 * Toothpick factory that builds BuilderInteractorImpl from the BuilderRepository found in the
 * scope it receives. It keeps that scope and declares no scope or singleton annotation.
 */
package com.quararo.catalogs.builder

import toothpick.Factory
import toothpick.Scope

class `BuilderInteractorImpl$$Factory` : Factory<BuilderInteractorImpl> {
  override fun createInstance(scope: Scope): BuilderInteractorImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(BuilderRepository::class.java)
    return BuilderInteractorImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
