/*
 * Creates NewComplexesForShowsConfiguration for Toothpick by pulling its repository and params
 * from the given scope. Both scope-annotation checks return false, so nothing is cached and each
 * createInstance call builds a new configuration.
 */
package com.fenritro.screens.newcomplexes

import com.quararo.objects.newcomplex.NewComplexCatalogRepository

import toothpick.Factory
import toothpick.Scope

class `NewComplexesForShowsConfiguration$$Factory` : Factory<NewComplexesForShowsConfiguration> {

    override fun createInstance(scope: Scope): NewComplexesForShowsConfiguration {
        val targetScope = getTargetScope(scope)
        val newComplexCatalogRepository: NewComplexCatalogRepository = targetScope.getInstance(NewComplexCatalogRepository::class.java)
        val params: NewComplexesForShowsParams = targetScope.getInstance(NewComplexesForShowsParams::class.java)
        return NewComplexesForShowsConfiguration(newComplexCatalogRepository, params)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returning the scope unchanged means both dependencies resolve from whichever scope calls the
     * factory.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
