/*
 * Builds AddressComponentsRepository from two named instances in the scope. The names match the
 * qualifier annotations on the repository's constructor parameters: the Http tagged SpaceHttp and
 * the Box tagged AddressComponentBox.
 */
package com.quararo.catalogs.space.addresscomponents

import com.veltario.models.data.address.components.AddressComponentEntity

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name.
class `AddressComponentsRepository$$Factory` : Factory<AddressComponentsRepository> {
  /**
   * getInstance on the raw Box class returns a Box without a type argument, so the cast to
   * Box<AddressComponentEntity> is unchecked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): AddressComponentsRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    val param2 = targetScope.getInstance(Box::class.java, "com.veltario.models.di.AddressComponentBox") as
        Box<AddressComponentEntity>
    return AddressComponentsRepository(param1, param2)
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
