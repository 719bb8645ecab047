/*
 * Builds a StreetInteractor for Toothpick by resolving StreetRepository from the scope it is
 * given. Both annotation checks return false, so the interactor is bound to no scope and is not a
 * singleton. Each call to createInstance constructs a new one.
 */
package com.quararo.catalogs.space.street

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
public class `StreetInteractor$$Factory` : Factory<StreetInteractor> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override
      fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  public override
      fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): StreetInteractor {
    // The !! throws when the scope yields null, so StreetRepository must be resolvable from this
    // scope.
    val streetRepository = (getTargetScope(scope).getInstance(StreetRepository::class.java)!!) as
        StreetRepository
    return StreetInteractor(streetRepository = streetRepository)
  }
}
