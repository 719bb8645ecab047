/*
 * Builds a SeriesRepository for Toothpick from the given scope, with no scope annotation and no
 * singleton. It resolves two qualified bindings: the space Http and the series selector box. It
 * passes them by name to the constructor, and each call to createInstance makes a new repository.
 */
package com.quararo.catalogs.space.series

import com.veltario.models.data.series.SeriesSelectorEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

/**
 * WARNING! THIS CLASS IS GENERATED. DO NOT MODIFY.
 *
 * This class implements a Toothpick Factory
 */
@Suppress(
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "PublicApiImplicitType",
  "CanBeVal",
  "RemoveRedundantQualifierName",
  "PrivatePropertyName",
)
public class `SeriesRepository$$Factory` : Factory<SeriesRepository> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override
      fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  public override
      fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): SeriesRepository {
    val targetScope = getTargetScope(scope)
    // The name strings equal the fully qualified names of the constructor's qualifier annotations.
    // Renaming or moving those annotations must be matched here, or the lookup no longer finds the
    // binding.
    val http = (targetScope.getInstance(Http::class.java,
        "com.core.models.data.common.SpaceHttp")!!) as Http
    // The raw Box is cast unchecked to Box<SeriesSelectorEntity>, so a binding with another
    // element type would not fail at this cast.
    val seriesBox = (targetScope.getInstance(Box::class.java,
        "com.veltario.models.di.SeriesSelectorBox")!!) as Box<SeriesSelectorEntity>
    return SeriesRepository(http = http, seriesBox = seriesBox)
  }
}
