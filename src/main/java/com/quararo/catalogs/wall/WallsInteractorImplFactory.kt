/*
 * Toothpick factory that builds a WallsInteractorImpl with the WallsRepository bound in the
 * requesting scope.
 */
package com.quararo.catalogs.wall

import toothpick.Factory
import toothpick.Scope

/**
 * Factory of [WallsInteractorImpl].
 */
class `WallsInteractorImpl$$Factory` : Factory<WallsInteractorImpl> {

  override fun createInstance(scope: Scope): WallsInteractorImpl {
    val targetScope = getTargetScope(scope)
    val wallsRepository = targetScope.getInstance(WallsRepository::class.java)
    return WallsInteractorImpl(
     wallsRepository)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags report no scope or singleton annotation on the class.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
