/*
 * Toothpick factory that builds FailFastHttpProvider from nine instances looked up in the given
 * scope. They are passed by position, so they must follow the constructor's parameter order. The
 * factory declares no scope annotation and no singleton, so every resolution creates a new
 * provider.
 */
package com.mirarel.di.network

import android.content.Context
import com.core.models.data.global.GlobalActionInteractor
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.localization.LanguageInteractor
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `FailFastHttpProvider$$Factory` : Factory<FailFastHttpProvider> {
  override fun createInstance(scope: Scope): FailFastHttpProvider {
    val targetScope = getTargetScope(scope)
    // Both URLs are Strings that differ only by qualifier name. Swapping these two lines would
    // still compile, but the base URL and space URL would reach the wrong parameters.
    val param1 = targetScope.getInstance(String::class.java, "com.mirarel.di.network.RiesBaseUrl")
    val param2 = targetScope.getInstance(String::class.java, "com.core.models.di.SpaceUrl")
    val param3 = targetScope.getInstance(Context::class.java)
    val param4 = targetScope.getInstance(KeyValueStorage::class.java)
    val param5 = targetScope.getInstance(KeyValueCipherStorage::class.java)
    val param6 = targetScope.getInstance(NetworkStatusReceiver::class.java)
    val param7 = targetScope.getInstance(LanguageInteractor::class.java)
    val param8 = targetScope.getInstance(GlobalActionInteractor::class.java)
    val param9 = targetScope.getInstance(Gson::class.java)
    return FailFastHttpProvider(param1, param2, param3, param4, param5, param6, param7, param8, param9)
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
