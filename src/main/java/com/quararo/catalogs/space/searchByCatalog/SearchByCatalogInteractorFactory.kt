/*
 * Lets Toothpick build a SearchByCatalogInteractor, resolving its SearchByCatalogRepository from
 * the same scope it is asked in, since getTargetScope returns the given scope.
 */
package com.quararo.catalogs.space.searchByCatalog

import toothpick.Factory
import toothpick.Scope

class `SearchByCatalogInteractor$$Factory` : Factory<SearchByCatalogInteractor> {
    override fun createInstance(scope: Scope): SearchByCatalogInteractor {
        return SearchByCatalogInteractor(
            searchByCatalogRepository = getTargetScope(scope).getInstance(
                SearchByCatalogRepository::class.java
            )
        )
    }

    /**
     * No scope annotation is reported, so Toothpick does not tie this class to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
