/*
 * Builds a BaseDistrictRepositoryImpl for the Toothpick injector by resolving the HTTP client and
 * the district box from the given scope.
 */
package com.quararo.catalogs.district

import com.core.models.data.district.DistrictEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BaseDistrictRepositoryImpl$$Factory` : Factory<BaseDistrictRepositoryImpl> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BaseDistrictRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java)
    // The box is looked up under the qualifier's fully qualified name and cast unchecked to
    // Box<DistrictEntity>.
    val param2 = targetScope.getInstance(Box::class.java, "com.core.models.di.DistrictBox") as Box<DistrictEntity>
    return BaseDistrictRepositoryImpl(param1, param2)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
