/*
 * Toothpick factory that builds HttpProvider from the scope's base URL, OkHttpClient and Gson. It
 * declares no scope annotation and no singleton, so every resolution creates a new provider.
 */
package com.mirarel.di.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class `HttpProvider$$Factory` : Factory<HttpProvider> {
  override fun createInstance(scope: Scope): HttpProvider {
    val targetScope = getTargetScope(scope)
    // The lookup is by the full name of RiesBaseUrl, the same name the fail-fast factories use, so
    // all three providers share one base URL binding.
    val param1 = targetScope.getInstance(String::class.java, "com.mirarel.di.network.RiesBaseUrl")
    val param2 = targetScope.getInstance(OkHttpClient::class.java)
    val param3 = targetScope.getInstance(Gson::class.java)
    return HttpProvider(param1, param2, param3)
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
