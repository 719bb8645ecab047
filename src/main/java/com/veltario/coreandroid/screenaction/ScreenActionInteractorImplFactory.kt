/*
 * Toothpick factory that builds ScreenActionInteractorImpl by resolving ScreenActionRepository
 * from the given scope; both annotation flags return false, so it reports no scope or singleton
 * annotation.
 */
package com.veltario.coreandroid.screenaction

import toothpick.Factory
import toothpick.Scope

class `ScreenActionInteractorImpl$$Factory` : Factory<ScreenActionInteractorImpl> {
  override fun createInstance(scope: Scope): ScreenActionInteractorImpl {
    val repository =
        getTargetScope(scope).getInstance<ScreenActionRepository>(ScreenActionRepository::class.java)
    return ScreenActionInteractorImpl(repository)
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
