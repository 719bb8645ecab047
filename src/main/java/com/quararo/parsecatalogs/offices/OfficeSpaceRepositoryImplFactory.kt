/*
 * Builds OfficeSpaceRepositoryImpl for Toothpick by pulling each constructor argument from the
 * given scope. The box is looked up by the OfficeSpaceBox qualifier name and cast to
 * Box<OfficeSpaceEntity>.
 */
package com.quararo.parsecatalogs.offices

import android.content.res.AssetManager
import com.veltario.models.data.offices.OfficeSpaceEntity
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `OfficeSpaceRepositoryImpl$$Factory` : Factory<OfficeSpaceRepositoryImpl> {

  override fun createInstance(scope: Scope): OfficeSpaceRepositoryImpl {
    val targetScope = getTargetScope(scope)
    return OfficeSpaceRepositoryImpl(
        /* gson = */ targetScope.getInstance(Gson::class.java),
        /* assetManager = */ targetScope.getInstance(AssetManager::class.java),
        /* catalogBox = */ targetScope.getInstance(Box::class.java, "com.core.models.di.OfficeSpaceBox") as Box<OfficeSpaceEntity>
    )
  }

  /**
   * Returns the given scope unchanged, so dependencies resolve from the requesting scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Neither flag is set, so each request creates a new repository instead of reusing one.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
