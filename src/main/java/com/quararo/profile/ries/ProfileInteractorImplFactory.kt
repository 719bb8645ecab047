/*
 * Toothpick factory that builds ProfileInteractorImpl from the given scope, looking up its
 * ProfileRepositoryRies there and reporting no scope or singleton annotation.
 */
package com.quararo.profile.ries

import toothpick.Factory
import toothpick.Scope

class `ProfileInteractorImpl$$Factory` : Factory<ProfileInteractorImpl> {

  @SuppressWarnings("unchecked", "CyclomaticComplexMethod", "PrivatePropertyName")
    override fun createInstance(scope: Scope): ProfileInteractorImpl {
    val targetScope = getTargetScope(scope)
    // The request is by interface, so a ProfileRepositoryRies binding must be resolvable from this
    // scope.
    val param1 = targetScope.getInstance(com.quararo.profile.ries.ProfileRepositoryRies::class.java)
    return ProfileInteractorImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): kotlin.Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): kotlin.Boolean {
    return false
  }
}
