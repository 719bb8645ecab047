/*
 * Builds CitySpaceInteractor for Toothpick by taking ParseCitiesCatalogRepository from the scope
 * it is given.
 */
package com.quararo.parsecatalogs.city

import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import toothpick.Factory
import toothpick.Scope

class `CitySpaceInteractor$$Factory`: Factory<CitySpaceInteractor> {
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The factory reports no scope and no singleton annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the caller's scope, so the repository resolves from whichever scope asked for the
     * interactor.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CitySpaceInteractor {
        val parseCitiesCatalogRepository = getTargetScope(scope).getInstance<ParseCitiesCatalogRepository>(
            ParseCitiesCatalogRepository::class.java
        )
        return CitySpaceInteractor(parseCitiesCatalogRepository)
    }}
