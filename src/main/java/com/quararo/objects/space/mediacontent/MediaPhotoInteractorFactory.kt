/*
 * Builds MediaPhotoInteractor for Toothpick from a MediaPhotoRepository found in the requesting
 * scope; both annotation flags return false and getTargetScope returns that scope unchanged, so no
 * scope binding applies.
 */
package com.quararo.objects.space.mediacontent

import toothpick.Factory
import toothpick.Scope

class `MediaPhotoInteractor$$Factory` : Factory<MediaPhotoInteractor> {
    override fun createInstance(scope: Scope): MediaPhotoInteractor {
        return MediaPhotoInteractor(
            getTargetScope(scope).getInstance(MediaPhotoRepository::class.java)
        )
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
