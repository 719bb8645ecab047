/*
 * Toothpick factory that builds a new BaseTractRepositoryImpl on every call, taking Http and the
 * Box named by the TractBox qualifier from the given scope. No scope or singleton annotation is
 * declared.
 */
package com.quararo.catalogs.tract

import com.core.models.data.tract.TractEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// AUTO TOOTHPICK
class `BaseTractRepositoryImpl$$Factory` : Factory<BaseTractRepositoryImpl> {
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun getTargetScope(scope: Scope) = scope
  /**
   * The cast is unchecked because the lookup by qualifier name returns a raw Box.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BaseTractRepositoryImpl {
    val parentScope = getTargetScope(scope)
    return BaseTractRepositoryImpl(
        http = parentScope.getInstance(Http::class.java),
        tractBox = parentScope.getInstance(Box::class.java, "com.core.models.di.TractBox") as Box<TractEntity>
    )
  }
}
