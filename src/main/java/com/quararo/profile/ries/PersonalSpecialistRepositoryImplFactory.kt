/*
 * Toothpick factory that builds PersonalSpecialistRepositoryImpl from the scope it is given,
 * taking the Gson it needs from that same scope and reporting neither a scope annotation nor a
 * singleton-in-scope annotation.
 */
package com.quararo.profile.ries

import toothpick.Factory
import toothpick.Scope

class `PersonalSpecialistRepositoryImpl$$Factory` : Factory<PersonalSpecialistRepositoryImpl> {

  @SuppressWarnings("unchecked", "CyclomaticComplexMethod", "PrivatePropertyName")
    override fun createInstance(scope: Scope): PersonalSpecialistRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // Gson must be resolvable from the target scope, which is just the incoming scope.
    val param1 = targetScope.getInstance(com.google.gson.Gson::class.java)
    return PersonalSpecialistRepositoryImpl(param1)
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
