/*
 * Lets Toothpick build a RegionRepository, injecting the Http instance bound under the SpaceHttp
 * qualifier.
 */
package com.quararo.catalogs.space.regions

import com.core.models.data.common.SpaceHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `RegionRepository$$Factory` : Factory<RegionRepository> {
    override fun createInstance(scope: Scope): RegionRepository {
        // The qualifier's class name serves as the binding name, matching @SpaceHttp on the
        // constructor parameter.
        return RegionRepository(
            http = getTargetScope(scope).getInstance(Http::class.java, SpaceHttp::class.java.name),
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False means the repository is not marked to be kept as one shared instance per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
