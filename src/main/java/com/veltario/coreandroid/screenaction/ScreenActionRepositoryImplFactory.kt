/*
 * Toothpick factory for ScreenActionRepositoryImpl. It looks up a Box by the name string of the
 * ScreenActionBox qualifier, then casts it unchecked to Box<ScreenActionEntity> because
 * Box::class.java carries no type argument.
 */
package com.veltario.coreandroid.screenaction

import com.veltario.models.data.screenaction.ScreenActionEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `ScreenActionRepositoryImpl$$Factory` : Factory<ScreenActionRepositoryImpl> {
  override fun createInstance(scope: Scope): ScreenActionRepositoryImpl {
    @Suppress("UNCHECKED_CAST")
    val box = getTargetScope(scope).getInstance(Box::class.java,
        "com.veltario.models.di.ScreenActionBox") as Box<ScreenActionEntity>
    return ScreenActionRepositoryImpl(box)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
