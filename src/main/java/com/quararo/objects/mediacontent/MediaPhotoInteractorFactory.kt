/*
 * Builds a MediaPhotoInteractor for Toothpick, taking its MediaPhotoRepository from the given
 * scope; since no scope or singleton annotation is reported, each createInstance call yields a new
 * interactor.
 */
package com.quararo.objects.mediacontent

import toothpick.Factory
import toothpick.Scope

class `MediaPhotoInteractor$$Factory` : Factory<MediaPhotoInteractor> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): MediaPhotoInteractor {
        val currentScope = getTargetScope(scope)
        val param_mediaPhotoRepository =
            currentScope.getInstance(MediaPhotoRepository::class.java)
        return MediaPhotoInteractor(param_mediaPhotoRepository)
    }
}
