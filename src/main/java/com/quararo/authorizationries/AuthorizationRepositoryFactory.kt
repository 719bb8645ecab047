/*
 * Toothpick factory that builds AuthorizationRepository by resolving its eight constructor
 * arguments, in constructor order, from the scope it is given.
 */
package com.quararo.authorizationries

import com.veltario.hostchecker.HostCheckerInteractor
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import network.Http
import toothpick.Factory
import toothpick.Scope

class `AuthorizationRepository$$Factory` : Factory<AuthorizationRepository> {

  override fun createInstance(scope: Scope): AuthorizationRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Gson::class.java)
    val param2 = targetScope.getInstance(Http::class.java)
    // Qualified lookups use the annotation class names; they tell the fail-fast Http apart from
    // the plain one and the two Strings apart from each other.
    val param3 = targetScope.getInstance(Http::class.java, "com.quararo.authorizationries.AuthorizationFailFastHttp")
    val param4 = targetScope.getInstance(String::class.java, "com.core.models.di.ProdApiKey")
    val param5 = targetScope.getInstance(String::class.java, "com.core.models.di.BuildTypeName")
    val param6 = targetScope.getInstance(HostCheckerInteractor::class.java)
    val param7 = targetScope.getInstance(KeyValueStorage::class.java)
    val param8 = targetScope.getInstance(KeyValueCipherStorage::class.java)
    return AuthorizationRepository(param1, param2, param3, param4, param5, param6, param7, param8)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    // No singleton or scope annotation is reported, and createInstance builds a new repository on
    // every call.
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
