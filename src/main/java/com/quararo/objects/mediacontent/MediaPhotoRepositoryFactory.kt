/*
 * Builds a MediaPhotoRepository for Toothpick by resolving a ResourceManager and an Http from the
 * given scope. No scope or singleton annotation is reported, and getTargetScope returns the scope
 * unchanged, so each createInstance call constructs a new repository in the caller's scope.
 */
package com.quararo.objects.mediacontent

import com.core.stuffs.resources.ResourceManager

import network.Http

import toothpick.Factory
import toothpick.Scope

class `MediaPhotoRepository$$Factory` : Factory<MediaPhotoRepository> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): MediaPhotoRepository {
        val currentScope = getTargetScope(scope)
        val param_resourceManager = currentScope.getInstance(ResourceManager::class.java)
        val param_http = currentScope.getInstance(Http::class.java)
        return MediaPhotoRepository(param_resourceManager, param_http)
    }
}
