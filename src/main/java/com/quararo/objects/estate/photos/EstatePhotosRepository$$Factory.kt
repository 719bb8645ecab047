/*
 * Builds a new EstatePhotosRepository for Toothpick on each createInstance call, taking FileHelper
 * and Http from the given scope.
 */
package com.quararo.objects.estate.photos

import com.veltario.coreandroid.file.FileHelper
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `EstatePhotosRepository$$Factory` : Factory<EstatePhotosRepository> {
    override fun createInstance(scope: Scope) = getTargetScope(scope).run {
        EstatePhotosRepository(
            getInstance(FileHelper::class.java),
            getInstance(Http::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    /**
     * Declares neither a singleton nor a scope annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
