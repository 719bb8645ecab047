/*
 * Toothpick factory that builds a CompilationRepository from the Gson and Http instances it pulls
 * out of the given scope, and reports no scope or singleton annotation.
 */
package com.quararo.ticketsries.data.compilation

import com.google.gson.Gson
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CompilationRepository$$Factory` : Factory<CompilationRepository> {

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Dependencies are resolved in the very scope passed in, so Gson and Http must be reachable
     * from it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CompilationRepository {
        val targetScope = getTargetScope(scope)
        val gson = targetScope.getInstance(Gson::class.java)
        val http = targetScope.getInstance(Http::class.java)
        return CompilationRepository(gson, http)
    }
}
