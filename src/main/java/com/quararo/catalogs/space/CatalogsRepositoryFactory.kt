/*
 * Builds a CatalogsRepository for Toothpick, taking from the given scope the Http instance bound
 * under the SpaceHttp qualifier name. Because no scope annotation is reported, the repository is
 * not tied to a scope.
 */
package com.quararo.catalogs.space

import network.Http
import toothpick.Factory
import toothpick.Scope

class `CatalogsRepository$$Factory` : Factory<CatalogsRepository> {
    override fun createInstance(scope: Scope): CatalogsRepository {
        return CatalogsRepository(
            spaceHttp = getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
