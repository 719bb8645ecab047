/*
 * Toothpick factory for SeriesRepository. From the given scope it takes the Http client and the
 * Box bound under the SeriesSelectorBox qualifier name, casts the box to Box<SeriesSelectorEntity>
 * and builds a new repository on each call.
 */
package com.quararo.catalogs.series

import com.core.models.data.objectseries.SeriesSelectorEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `SeriesRepository$$Factory` : Factory<SeriesRepository> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): SeriesRepository {
    val targetScope = getTargetScope(scope)
    return SeriesRepository(
        targetScope.getInstance(Http::class.java),
        targetScope.getInstance(Box::class.java, "com.core.models.di.SeriesSelectorBox") as Box<SeriesSelectorEntity>,
    )
  }
}
