/*
 * Builds RepairsConfiguration for Toothpick by taking the catalogs interactor, resource manager
 * and RepairsParams from the given scope. Neither annotation flag is set, so each createInstance
 * call builds a new instance.
 */
package com.fenritro.spacescreens.repairs

import com.core.stuffs.resources.ResourceManager
import com.quararo.catalogs.space.CatalogsInteractor
import toothpick.Factory
import toothpick.Scope

class `RepairsConfiguration$$Factory` : Factory<RepairsConfiguration> {
    override fun getTargetScope(scope: Scope) = scope

    @Suppress("NAME_SHADOWING")
    override fun createInstance(scope: Scope): RepairsConfiguration {
        // getTargetScope returns the scope it was given, so dependencies resolve from the caller's
        // scope.
        val scope = getTargetScope(scope)
        return RepairsConfiguration(
                catalogsInteractor = scope.getInstance(CatalogsInteractor::class.java),
                resourceManager = scope.getInstance(ResourceManager::class.java),
                params = scope.getInstance(RepairsParams::class.java)
        )
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
