/*
 * Lets Toothpick build AdvancedSourcesInteractor by fetching its repository from the requesting
 * scope.
 */
package com.quararo.catalogs.advancedsources

import toothpick.Factory
import toothpick.Scope

class `AdvancedSourcesInteractor$$Factory` : Factory<AdvancedSourcesInteractor>  {
    override fun createInstance(scope: Scope): AdvancedSourcesInteractor {
        val advancedSourcesRepository = getTargetScope(scope).getInstance(AdvancedSourcesRepository::class.java)
        return AdvancedSourcesInteractor(advancedSourcesRepository)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false, every request creates a new interactor that is not tied to any scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
