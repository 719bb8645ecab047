/*
 * Creates an EChatHttpProvider for Toothpick, resolving its Context, OkHttpClient and Gson from
 * the scope it is handed; each createInstance call constructs a new provider.
 */
package com.veltario.notification.http

import android.content.Context

import com.google.gson.Gson

import okhttp3.OkHttpClient

import toothpick.Factory
import toothpick.Scope

class `EChatHttpProvider$$Factory` : Factory<EChatHttpProvider> {

    override fun createInstance(scope: Scope): EChatHttpProvider {
        val scopeTarget = (getTargetScope(scope))

        val context = scopeTarget.getInstance(Context::class.java)
        val okHttpClient = scopeTarget.getInstance(OkHttpClient::class.java)
        val gson = scopeTarget.getInstance(Gson::class.java)
        return EChatHttpProvider(context, okHttpClient, gson)
    }

    /**
     * Returns the given scope unchanged, so createInstance resolves its dependencies from
     * whichever scope asks for the provider.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
