/*
 * Builds a CityRepositoryImpl for Toothpick by resolving the CityBox-qualified box and the Http
 * client from the given scope.
 */
package com.quararo.catalogs.city

import com.core.models.data.city.CityEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CityRepositoryImpl$$Factory` : Factory<CityRepositoryImpl> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): CityRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The qualifier name selects the city box among Box bindings, and the unchecked cast restores
    // the element type that erasure drops.
    val param1 = targetScope.getInstance(Box::class.java, "com.core.models.di.CityBox") as Box<CityEntity>
    val param2 = targetScope.getInstance(Http::class.java)
    return CityRepositoryImpl(param1, param2)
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
