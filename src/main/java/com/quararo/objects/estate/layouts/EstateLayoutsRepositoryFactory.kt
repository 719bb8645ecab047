/*
 * Builds EstateLayoutsRepository for Toothpick by fetching FileHelper and Http from the scope it
 * is given and passing both to the constructor. It declares no scope or singleton annotation and
 * uses that same scope, so each createInstance call returns a new repository.
 */
package com.quararo.objects.estate.layouts

import com.veltario.coreandroid.file.FileHelper
import network.Http
import toothpick.Factory
import toothpick.Scope

class `EstateLayoutsRepository$$Factory` : Factory<EstateLayoutsRepository> {

    override fun createInstance(scope: Scope): EstateLayoutsRepository {
        val scope = getTargetScope(scope)
        val fileHelper = scope.getInstance(FileHelper::class.java)
        val http = scope.getInstance(Http::class.java)

        return EstateLayoutsRepository(
            fileHelper = fileHelper,
            http = http
        )
    }

     override fun getTargetScope(scope: Scope): Scope = scope

     override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

     override fun hasScopeAnnotation(): Boolean = false

}
