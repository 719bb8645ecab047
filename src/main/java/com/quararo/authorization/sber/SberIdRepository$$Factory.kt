/*
 * A Toothpick factory that builds a SberIdRepository from the Http client and the
 * KeyValueCipherStorage found in the given scope.
 */
package com.quararo.authorization.sber

import com.dratatix.KeyValueCipherStorage

import network.Http

import toothpick.Factory
import toothpick.Scope

class `SberIdRepository$$Factory` : Factory<SberIdRepository> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SberIdRepository {
    val targetScope = getTargetScope(scope)
    // The argument order must match the constructor, with Http first and then
    // KeyValueCipherStorage.
    return SberIdRepository(
        targetScope.getInstance(Http::class.java),
        targetScope.getInstance(KeyValueCipherStorage::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
