/*
 * Builds a SeriesInteractor for Toothpick by resolving SeriesRepository from the scope it is
 * given. Both annotation checks return false, so the instance is bound to no scope and is not a
 * singleton. Each call to createInstance makes a new interactor.
 */
package com.quararo.catalogs.space.series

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
public class `SeriesInteractor$$Factory` : Factory<SeriesInteractor> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override
      fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  public override
      fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): SeriesInteractor {
    // The !! throws if the scope yields null, so SeriesRepository must be resolvable from this
    // scope.
    val seriesRepository = (getTargetScope(scope).getInstance(SeriesRepository::class.java)!!) as
        SeriesRepository
    return SeriesInteractor(seriesRepository = seriesRepository)
  }
}
