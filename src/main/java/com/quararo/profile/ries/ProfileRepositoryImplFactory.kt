/*
 * Toothpick factory that builds ProfileRepositoryImpl from the given scope and reports no scope or
 * singleton annotation. It takes its dependencies from that scope and passes them to the
 * constructor in declaration order.
 */
package com.quararo.profile.ries

import toothpick.Factory
import toothpick.Scope

class `ProfileRepositoryImpl$$Factory` : Factory<ProfileRepositoryImpl> {

  @SuppressWarnings("unchecked", "CyclomaticComplexMethod", "PrivatePropertyName")
    override fun createInstance(scope: Scope): ProfileRepositoryImpl {
    // The lookups below run in constructor order (Http, TokenRepository, KeyValueStorage,
    // KeyValueCipherStorage, Gson), and each type must be resolvable from this scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(network.Http::class.java)
    val param2 = targetScope.getInstance(com.dorroro.profile.core.TokenRepository::class.java)
    val param3 = targetScope.getInstance(com.dratatix.KeyValueStorage::class.java)
    val param4 = targetScope.getInstance(com.dratatix.KeyValueCipherStorage::class.java)
    val param5 = targetScope.getInstance(com.google.gson.Gson::class.java)
    return ProfileRepositoryImpl(param1, param2, param3, param4, param5)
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
