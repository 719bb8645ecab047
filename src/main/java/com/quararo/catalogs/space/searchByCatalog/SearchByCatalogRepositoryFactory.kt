/*
 * Lets Toothpick build a SearchByCatalogRepository with the Http instance bound under the
 * SpaceHttp name, looked up in the scope passed in.
 */
package com.quararo.catalogs.space.searchByCatalog

import com.core.models.data.common.SpaceHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `SearchByCatalogRepository$$Factory` : Factory<SearchByCatalogRepository> {
    override fun createInstance(scope: Scope): SearchByCatalogRepository {
        return SearchByCatalogRepository(
            http = getTargetScope(scope).getInstance(Http::class.java, SpaceHttp::class.java.name),
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False means the repository is not marked to be kept as one instance per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
