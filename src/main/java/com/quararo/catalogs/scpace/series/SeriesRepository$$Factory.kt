/*
 * Toothpick factory that builds a SeriesRepository from three dependencies taken from the given
 * scope: an Http and a Box found under named qualifiers, and a RelatedCitiesRepository found by
 * type alone.
 */
package com.quararo.catalogs.scpace.series

import com.veltario.models.data.objectseries.SeriesSelectorEntity
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `SeriesRepository$$Factory` : Factory<SeriesRepository> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SeriesRepository {
    val targetScope = getTargetScope(scope)
    // The string names pick out which Http and Box bindings to use, matching the qualifier
    // annotations on the SeriesRepository constructor.
    val spaceHttp = targetScope.getInstance(Http::class.java,
      "com.core.models.data.common.SpaceHttp")
    val seriesBox = targetScope.getInstance(Box::class.java,
      "com.veltario.models.di.SeriesSelectorBox")
    val relatedCitiesRepository = targetScope.getInstance(RelatedCitiesRepository::class.java)
    // The scope returns a raw Box, so it is cast here to Box<SeriesSelectorEntity>, and the cast
    // is not checked at runtime.
    return SeriesRepository(spaceHttp, seriesBox as Box<SeriesSelectorEntity>,
      relatedCitiesRepository)
  }
}
