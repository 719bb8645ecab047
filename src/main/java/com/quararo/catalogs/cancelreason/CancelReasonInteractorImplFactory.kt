/*
 * Builds a CancelReasonInteractorImpl for Toothpick by resolving a CancelReasonRepository from the
 * scope it is given.
 */
package com.quararo.catalogs.cancelreason

import toothpick.Factory
import toothpick.Scope

class `CancelReasonInteractorImpl$$Factory` : Factory<CancelReasonInteractorImpl> {

  override fun createInstance(scope: Scope): CancelReasonInteractorImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(CancelReasonRepository::class.java)
    return CancelReasonInteractorImpl(param1)
  }

  /**
   * The dependency is looked up in the caller's own scope, because no other scope is chosen.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, which marks the class as carrying neither a singleton nor a scope
   * annotation.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
