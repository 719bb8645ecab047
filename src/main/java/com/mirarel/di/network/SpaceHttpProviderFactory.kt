/*
 * Toothpick factory that builds SpaceHttpProvider from the requesting scope.
 */
package com.mirarel.di.network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class `SpaceHttpProvider$$Factory` : Factory<SpaceHttpProvider> {
    override fun getTargetScope(scope: Scope): Scope {
		return scope
    }

    override fun createInstance(scope: Scope): SpaceHttpProvider {
        val targetScope = getTargetScope(scope)

        // The base URL is a plain String, so it is resolved by the name
        // "com.core.models.di.SpaceBaseUrl", which must match a named binding in the scope.
        return SpaceHttpProvider(targetScope.getInstance(String::class.java, "com.core.models.di.SpaceBaseUrl"),
								 targetScope.getInstance(OkHttpClient::class.java),
								 targetScope.getInstance(Gson::class.java))
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False, so instances are not kept as scope singletons by this factory.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
