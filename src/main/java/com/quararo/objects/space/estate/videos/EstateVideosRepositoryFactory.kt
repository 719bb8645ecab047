/*
 * Builds EstateVideosRepository for Toothpick by getting the Http bound under the SpaceHttp
 * qualifier name. It has neither a scope nor a singleton flag, so each lookup makes a new
 * repository.
 */
package com.quararo.objects.space.estate.videos

import network.Http
import toothpick.Factory
import toothpick.Scope

class `EstateVideosRepository$$Factory` : Factory<EstateVideosRepository> {
    override fun createInstance(scope: Scope): EstateVideosRepository {
        // This string must match the qualifier annotation's full name, or the binding won't be
        // found.
        val retrofit = getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        return EstateVideosRepository(retrofit)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
