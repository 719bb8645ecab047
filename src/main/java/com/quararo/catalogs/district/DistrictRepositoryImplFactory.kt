/*
 * Builds a DistrictRepositoryImpl for the Toothpick injector from an HTTP client and the district
 * box found in the given scope.
 */
package com.quararo.catalogs.district

import com.core.models.data.district.DistrictEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `DistrictRepositoryImpl$$Factory` : Factory<DistrictRepositoryImpl> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): DistrictRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java)
    val param2 = targetScope.getInstance(Box::class.java, "com.core.models.di.DistrictBox") as Box<DistrictEntity>
    return DistrictRepositoryImpl(param1, param2)
  }

  /**
   * Both annotation checks return false and getTargetScope returns the scope it is given, so no
   * scoping applies and every createInstance call constructs a new repository.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
