/*
 * Toothpick factory for PositionRepositoryImpl, built like the base repository's factory. It
 * fetches the Box bound under the PositionBox qualifier name from the given scope, casts it to
 * Box<PositionEntity> and passes it to a new instance on every call.
 */
package com.quararo.catalogs.position

import com.core.models.data.specialist.position.PositionEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `PositionRepositoryImpl$$Factory` : Factory<PositionRepositoryImpl> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): PositionRepositoryImpl {
    // Must equal the qualified name of the PositionBox qualifier.
    val box = getTargetScope(scope).getInstance(Box::class.java, "com.core.models.di.PositionBox")
    return PositionRepositoryImpl(box as Box<PositionEntity>)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
