/*
 * Builds a DevelopersProjectsRepository for Toothpick by taking the Http instance bound under the
 * SpaceHttp qualifier from the given scope.
 */
package com.quararo.catalogs.space.developersprojects

import com.core.models.data.common.SpaceHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `DevelopersProjectsRepository$$Factory` : Factory<DevelopersProjectsRepository> {
    override fun createInstance(scope: Scope): DevelopersProjectsRepository {
        // The binding name is the qualifier annotation's canonical class name. It has to match the
        // name under which the space Http binding was registered.
        return DevelopersProjectsRepository(
            getTargetScope(scope).getInstance(Http::class.java, SpaceHttp::class.java.canonicalName)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
