/*
 * Builds SearchByCatalogConfiguration for Toothpick from the SearchByCatalogParams and
 * SearchByCatalogInteractor in the given scope. It declares no scope or singleton annotation, so
 * every createInstance call creates a new configuration.
 */
package com.fenritro.spacescreens.searchByCatalog

import com.quararo.catalogs.space.searchByCatalog.SearchByCatalogInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchByCatalogConfiguration$$Factory` : Factory<SearchByCatalogConfiguration> {
    override fun getTargetScope(scope: Scope) = scope

    @Suppress("NAME_SHADOWING")
    override fun createInstance(scope: Scope): SearchByCatalogConfiguration {
        // The target scope is the passed scope itself, so params resolve from the screen's own
        // scope.
        val scope = getTargetScope(scope)
        return SearchByCatalogConfiguration(
                params = scope.getInstance(SearchByCatalogParams::class.java),
                searchByCatalogInteractor = scope.getInstance(SearchByCatalogInteractor::class.java)
        )
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
