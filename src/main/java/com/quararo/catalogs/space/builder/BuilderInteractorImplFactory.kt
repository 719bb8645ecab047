/*
 * Toothpick factory that creates BuilderInteractorImpl with no scope annotation. It resolves the
 * BuilderRepository argument from the same scope it is handed.
 */
package com.quararo.catalogs.space.builder

import toothpick.Factory
import toothpick.Scope

class `BuilderInteractorImpl$$Factory` : Factory<BuilderInteractorImpl> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): BuilderInteractorImpl =
      BuilderInteractorImpl(
          getTargetScope(scope).getInstance(BuilderRepository::class.java))
}
