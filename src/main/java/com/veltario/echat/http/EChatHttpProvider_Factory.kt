/*
 * Toothpick factory that creates EChatHttpProvider by looking up each constructor argument in the
 * given scope. The three strings are looked up by qualifier names given as text, which must equal
 * the annotation classes' fully qualified names to resolve.
 */
package com.veltario.echat.http

import android.content.Context
import com.core.models.data.global.GlobalActionInteractor
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.quararo.authorization.token.AccessTokenRepository
import toothpick.Factory
import toothpick.Scope

class `EChatHttpProvider$$Factory` : Factory<EChatHttpProvider> {
  override fun createInstance(scope: Scope): EChatHttpProvider {
    // The target scope is the caller's scope itself, so every lookup goes straight to it.
    val targetScope = getTargetScope(scope)
    val parentScope = targetScope
    return EChatHttpProvider(
    buildTypename = parentScope.getInstance(String::class.java, "com.core.models.di.BuildTypeName"), 
    eChatAppToken = parentScope.getInstance(String::class.java, "com.veltario.echat.di.EChatAppTokenValue"), 
    eChatApiHost = parentScope.getInstance(String::class.java, "com.veltario.echat.di.EChatApiHost"), 
    globalActionInteractor = parentScope.getInstance(GlobalActionInteractor::class.java), 
    accessTokenRepository = parentScope.getInstance(AccessTokenRepository::class.java), 
    networkStatusReceiver = parentScope.getInstance(NetworkStatusReceiver::class.java), 
    context = parentScope.getInstance(Context::class.java), 
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Both flags are false, so caching comes only from the module's providesSingletonInScope
   * binding.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
