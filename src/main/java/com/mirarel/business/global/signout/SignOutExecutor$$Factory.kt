/*
 * Toothpick factory for SignOutExecutor. It pulls the cipher storage, sign-out interactor, root
 * router and schedulers provider from the given scope and passes them in constructor order. The
 * executor is not bound to any scope.
 */
package com.mirarel.business.global.signout

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.dratatix.KeyValueCipherStorage
import com.mirarel.business.signout.SignOutInteractor
import com.mirarel.navigation.RootFragmentRouter

import toothpick.Factory
import toothpick.Scope

class `SignOutExecutor$$Factory` : Factory<SignOutExecutor> {

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The argument order must match the SignOutExecutor constructor: storage, interactor, router,
   * schedulers.
   */
  override fun createInstance(scope: Scope): SignOutExecutor {
    return SignOutExecutor(
      getTargetScope(scope).getInstance(KeyValueCipherStorage::class.java),
      getTargetScope(scope).getInstance(SignOutInteractor::class.java),
      getTargetScope(scope).getInstance(RootFragmentRouter::class.java),
      getTargetScope(scope).getInstance(SchedulersProvider::class.java)
    )
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
