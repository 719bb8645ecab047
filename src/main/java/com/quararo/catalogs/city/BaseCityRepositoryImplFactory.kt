/*
 * Builds a BaseCityRepositoryImpl for Toothpick by resolving the CityBox-qualified box and the
 * Http client from the given scope.
 */
package com.quararo.catalogs.city

import com.core.models.data.city.CityEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `BaseCityRepositoryImpl$$Factory` : Factory<BaseCityRepositoryImpl> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): BaseCityRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The box is found by its raw type plus the qualifier name, and the unchecked cast restores
    // its element type.
    val param1 = targetScope.getInstance(Box::class.java, "com.core.models.di.CityBox") as Box<CityEntity>
    val param2 = targetScope.getInstance(Http::class.java)
    return BaseCityRepositoryImpl(param1, param2)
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
