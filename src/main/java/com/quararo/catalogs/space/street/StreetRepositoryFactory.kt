/*
 * Builds a StreetRepository for Toothpick from the given scope, with no scope annotation and no
 * singleton. It resolves the space Http and the street box by qualifier name and passes them to
 * the constructor. Each call to createInstance makes a new repository.
 */
package com.quararo.catalogs.space.street

import com.veltario.models.data.address.street.StreetEntity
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
public class `StreetRepository$$Factory` : Factory<StreetRepository> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override
      fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  public override
      fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): StreetRepository {
    val targetScope = getTargetScope(scope)
    // The name strings equal the fully qualified names of the constructor's qualifier annotations.
    // If those annotations are renamed or moved, these strings must change too, or the lookup no
    // longer finds the binding.
    val http = (targetScope.getInstance(Http::class.java,
        "com.core.models.data.common.SpaceHttp")!!) as Http
    // The raw Box is cast unchecked to Box<StreetEntity>, so a binding with another element type
    // would not fail at this cast.
    val streetBox = (targetScope.getInstance(Box::class.java,
        "com.veltario.models.di.StreetBox")!!) as Box<StreetEntity>
    return StreetRepository(http = http, streetBox = streetBox)
  }
}
