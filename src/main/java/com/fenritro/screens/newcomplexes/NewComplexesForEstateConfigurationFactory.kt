/*
 * Builds NewComplexesForEstateConfiguration for Toothpick by taking the catalog repository and the
 * estate params from the scope it is given.
 */
package com.fenritro.screens.newcomplexes

import com.quararo.objects.newcomplex.NewComplexCatalogRepository
import toothpick.Factory
import toothpick.Scope

internal class `NewComplexesForEstateConfiguration$$Factory` : Factory<NewComplexesForEstateConfiguration> {
    override fun createInstance(scope: Scope): NewComplexesForEstateConfiguration {
        val deps = getTargetScope(scope).run {
            NewComplexesForEstateConfiguration(
                    newComplexCatalogRepository = getInstance(NewComplexCatalogRepository::class.java),
                    params = getInstance(NewComplexesForEstateParams::class.java)
            )
        }
        return deps
    }

    /**
     * The passed scope is used as is, and no scope or singleton annotation is reported, so every
     * createInstance call returns a new object.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
