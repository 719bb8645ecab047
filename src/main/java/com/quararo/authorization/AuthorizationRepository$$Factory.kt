/*
 * A Toothpick factory that constructs an AuthorizationRepository from a KeyValueStorage, a
 * KeyValueCipherStorage, a Gson instance and an Http client, all taken from the scope passed in.
 */
package com.quararo.authorization

import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage

import network.Http

import toothpick.Factory
import toothpick.Scope

class `AuthorizationRepository$$Factory` : Factory<AuthorizationRepository> {
  /**
   * Returns the given scope unchanged, so dependencies come from whichever scope asked for the
   * repository.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AuthorizationRepository {
    val targetScope = getTargetScope(scope)
    return AuthorizationRepository(
        targetScope.getInstance(KeyValueStorage::class.java),
        targetScope.getInstance(KeyValueCipherStorage::class.java),
        targetScope.getInstance(Gson::class.java),
        targetScope.getInstance(Http::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
