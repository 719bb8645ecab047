/*
 * Builds MediaPhotoRepository for Toothpick by fetching the Http instance bound under the
 * SpaceHttp qualifier name from the requesting scope; the string must match that annotation's
 * fully qualified name exactly.
 */
package com.quararo.objects.space.mediacontent

import network.Http

import toothpick.Factory
import toothpick.Scope

class `MediaPhotoRepository$$Factory` : Factory<MediaPhotoRepository> {
    override fun createInstance(scope: Scope): MediaPhotoRepository {
        return MediaPhotoRepository(getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
