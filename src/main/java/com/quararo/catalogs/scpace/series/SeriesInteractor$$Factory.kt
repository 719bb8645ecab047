/*
 * Toothpick factory that builds a new SeriesInteractor from a SeriesRepository resolved in the
 * scope it is given, since it reports no scope annotation and no singleton annotation.
 */
package com.quararo.catalogs.scpace.series

import toothpick.Factory
import toothpick.Scope

class `SeriesInteractor$$Factory` : Factory<SeriesInteractor> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SeriesInteractor {
    // The target scope is the passed scope unchanged.
    val targetScope = getTargetScope(scope)
    val seriesRepository = targetScope.getInstance(SeriesRepository::class.java)
    return SeriesInteractor(seriesRepository)
  }
}
