/*
 * Toothpick factory that builds AuthorizationFailFastHttpProvider by taking each constructor
 * argument from the given scope. The factory declares no scope annotation and no singleton, so
 * every resolution creates a new provider.
 */
package com.mirarel.di.network

import android.content.Context
import com.google.gson.Gson
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class `AuthorizationFailFastHttpProvider$$Factory` : Factory<AuthorizationFailFastHttpProvider> {
  override fun createInstance(scope: Scope): AuthorizationFailFastHttpProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    // The name is the qualifier's full class name, so it has to change if RiesBaseUrl is moved or
    // renamed.
    val param2 = targetScope.getInstance(String::class.java, "com.mirarel.di.network.RiesBaseUrl")
    val param3 = targetScope.getInstance(OkHttpClient::class.java)
    val param4 = targetScope.getInstance(Gson::class.java)
    return AuthorizationFailFastHttpProvider(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
