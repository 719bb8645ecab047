/*
 * Toothpick factory that builds a new SeriesInteractor on each call from the SeriesRepository
 * found in the given scope, with no scope or singleton annotation.
 */
package com.quararo.catalogs.series

import toothpick.Factory
import toothpick.Scope

class `SeriesInteractor$$Factory` : Factory<SeriesInteractor> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): SeriesInteractor =
      SeriesInteractor(getTargetScope(scope).getInstance(SeriesRepository::class.java))
}
