/*
 * Lets Toothpick build a SeriesConfiguration by taking its SeriesInteractor and SeriesParams from
 * the scope it is handed. It reports neither a scope nor a singleton annotation.
 */
package com.fenritro.screens.series

import com.quararo.catalogs.series.SeriesInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix
class `SeriesConfiguration$$Factory` : Factory<SeriesConfiguration> {

  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope) = SeriesConfiguration(
      getTargetScope(scope).getInstance(SeriesInteractor::class.java),
      getTargetScope(scope).getInstance(SeriesParams::class.java)
  )

  /**
   * Dependencies are resolved in the caller's own scope.
   */
  override fun getTargetScope(scope: Scope) = scope
}
