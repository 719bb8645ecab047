/*
 * Builds AddressComponentsInteractor by taking its one repository dependency from the scope it is
 * given. The scope is used unchanged, and both annotation flags are false, so no scope or
 * singleton binding is declared.
 */
package com.quararo.catalogs.space.addresscomponents

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name.
class `AddressComponentsInteractor$$Factory` : Factory<AddressComponentsInteractor> {
  override fun createInstance(scope: Scope): AddressComponentsInteractor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AddressComponentsRepository::class.java)
    return AddressComponentsInteractor(param1)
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
