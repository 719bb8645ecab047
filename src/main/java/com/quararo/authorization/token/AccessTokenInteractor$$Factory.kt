/*
 * A Toothpick factory that creates an AccessTokenInteractor wrapping the AccessTokenRepository
 * resolved from the given scope.
 */
package com.quararo.authorization.token

import toothpick.Factory
import toothpick.Scope

class `AccessTokenInteractor$$Factory` : Factory<AccessTokenInteractor> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AccessTokenInteractor {
    val targetScope = getTargetScope(scope)
    return AccessTokenInteractor(
        targetScope.getInstance(AccessTokenRepository::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * False means the product is not marked as a singleton in its scope, and createInstance builds a
   * fresh interactor on each call.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
