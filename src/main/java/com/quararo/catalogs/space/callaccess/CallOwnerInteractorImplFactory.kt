/*
 * Toothpick factory that creates CallOwnerInteractorImpl without a scope annotation. It pulls
 * CallOwnerRepository from the scope it is given.
 */
package com.quararo.catalogs.space.callaccess

import toothpick.Factory
import toothpick.Scope

class `CallOwnerInteractorImpl$$Factory` : Factory<CallOwnerInteractorImpl> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): CallOwnerInteractorImpl =
      CallOwnerInteractorImpl(
          getTargetScope(scope).getInstance(CallOwnerRepository::class.java))
}
