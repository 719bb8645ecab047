/*
 * Builds OfficeSpaceInteractorImpl for Toothpick by fetching its three repositories from the
 * target scope and passing them to the constructor in order. Both annotation checks return false,
 * so Toothpick is told that the class has neither a scope annotation nor a singleton-in-scope
 * annotation.
 */
package com.quararo.parsecatalogs.offices

import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCountriesCatalogRepository

import toothpick.Factory
import toothpick.Scope

class `OfficeSpaceInteractorImpl$$Factory` : Factory<OfficeSpaceInteractorImpl> {

    override fun createInstance(scope: Scope): OfficeSpaceInteractorImpl {
        val targetScope = getTargetScope(scope)
        val officeSpaceRepository = targetScope.getInstance(OfficeSpaceRepository::class.java)
        val citiesCatalogRepository = targetScope.getInstance(ParseCitiesCatalogRepository::class.java)
        val countriesCatalogRepository = targetScope.getInstance(ParseCountriesCatalogRepository::class.java)
        return OfficeSpaceInteractorImpl(
            officeSpaceRepository,
            citiesCatalogRepository,
            countriesCatalogRepository
        )
    }

    /**
     * Returning the given scope unchanged means dependencies resolve from the scope the request
     * was made in, not from an ancestor.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
