/*
 * Builds a DirectionRepository for Toothpick from the Http instance that the given scope binds
 * under the SpaceHttp qualifier name.
 */
package com.quararo.catalogs.space.direction

import com.core.models.data.common.SpaceHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `DirectionRepository$$Factory` : Factory<DirectionRepository> {
    /**
     * The name string is SpaceHttp's canonical class name, which matches the qualifier on the
     * constructor parameter.
     */
    override fun createInstance(scope: Scope): DirectionRepository =
        DirectionRepository(
            getTargetScope(scope).getInstance(Http::class.java, SpaceHttp::class.java.canonicalName)
        )

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
