/*
 * A Toothpick factory that builds an AccessTokenRepository around the KeyValueCipherStorage from
 * the given scope.
 */
package com.quararo.authorization.token

import com.dratatix.KeyValueCipherStorage

import toothpick.Factory
import toothpick.Scope

class `AccessTokenRepository$$Factory` : Factory<AccessTokenRepository> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * The scope's KeyValueCipherStorage binding decides which store the repository reads the
   * access-token key from.
   */
  override fun createInstance(scope: Scope): AccessTokenRepository {
    val targetScope = getTargetScope(scope)
    return AccessTokenRepository(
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
