/*
 * Builds CompilationRepository for Toothpick by fetching, from the given scope, the Http instance
 * bound under the SpaceHttp qualifier name.
 */
package com.quararo.ticketsries.dataspace.compilation

import network.Http
import toothpick.Factory
import toothpick.Scope

class `CompilationRepository$$Factory` : Factory<CompilationRepository> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): CompilationRepository {
        return CompilationRepository(
            getTargetScope(scope).getInstance(
                Http::class.java,
                "com.core.models.data.common.SpaceHttp"
            ) as Http
        )
    }

    /**
     * Both flags are false, so the repository carries no scope or singleton annotation for the
     * injector.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
