/*
 * A Toothpick factory that creates a SberIdInteractor from the scope's SberIdRepository and
 * AuthorizationRepository.
 */
package com.quararo.authorization.sber

import com.quararo.authorization.AuthorizationRepository

import toothpick.Factory
import toothpick.Scope

class `SberIdInteractor$$Factory` : Factory<SberIdInteractor> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SberIdInteractor {
    val targetScope = getTargetScope(scope)
    return SberIdInteractor(
        targetScope.getInstance(SberIdRepository::class.java),
        targetScope.getInstance(AuthorizationRepository::class.java)
    )
  }

  /**
   * Both annotation checks return false, so the factory neither ties itself to a particular scope
   * nor marks its product as a scoped singleton.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
