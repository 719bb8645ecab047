/*
 * A Toothpick factory that builds an AuthorizationInteractor by pulling its four constructor
 * dependencies from the scope it is given. It declares no scope annotation and no singleton
 * binding, and createInstance constructs a new interactor on every call.
 */
package com.quararo.authorization

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.authorization.social.SocialAuthenticator

import toothpick.Factory
import toothpick.Scope

class `AuthorizationInteractor$$Factory` : Factory<AuthorizationInteractor> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): AuthorizationInteractor {
    val targetScope = getTargetScope(scope)
    // Arguments are resolved in constructor order, all from the same target scope.
    return AuthorizationInteractor(
        targetScope.getInstance(AuthorizationRepository::class.java),
        targetScope.getInstance(SocialAuthenticator::class.java),
        targetScope.getInstance(PhoneNumberFormatter::class.java),
        targetScope.getInstance(SchedulersProvider::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
