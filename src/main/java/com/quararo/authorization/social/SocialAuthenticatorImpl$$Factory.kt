/*
 * A Toothpick factory that builds a SocialAuthenticatorImpl from the ActivityCommandExecutor in
 * the given scope. It produces the concrete class rather than the SocialAuthenticator interface.
 */
package com.quararo.authorization.social

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor

import toothpick.Factory
import toothpick.Scope

class `SocialAuthenticatorImpl$$Factory` : Factory<SocialAuthenticatorImpl> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): SocialAuthenticatorImpl {
    val targetScope = getTargetScope(scope)
    return SocialAuthenticatorImpl(
        targetScope.getInstance(ActivityCommandExecutor::class.java)
    )
  }

  /**
   * Returns false, so no scope annotation ties this factory to a particular scope.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
