/*
 * Builds RelatedCitiesInteractor for Toothpick, fetching its RelatedCitiesRepository from the
 * scope; createInstance constructs a new interactor on every call.
 */
package com.quararo.parsecatalogs.relatedcities

import toothpick.Factory
import toothpick.Scope

class `RelatedCitiesInteractor$$Factory` : Factory<RelatedCitiesInteractor> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the scope unchanged, so the repository comes from the requesting scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): RelatedCitiesInteractor {
        return RelatedCitiesInteractor(
            getTargetScope(scope).getInstance(RelatedCitiesRepository::class.java)
        )
    }
}
