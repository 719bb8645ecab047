/*
 * Toothpick factory that builds EChatReconnectionExecutor with the EChatInteractor from the
 * caller's scope, without scope annotation or singleton caching.
 */
package com.veltario.echat.http

import com.veltario.echat.EChatInteractor
import toothpick.Factory
import toothpick.Scope

class `EChatReconnectionExecutor$$Factory` : Factory<EChatReconnectionExecutor> {
  override fun createInstance(scope: Scope): EChatReconnectionExecutor {
    val targetScope = getTargetScope(scope)
    val parentScope = targetScope
    return EChatReconnectionExecutor(
    eChatInteractor = parentScope.getInstance(EChatInteractor::class.java), 
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
