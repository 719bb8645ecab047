/*
 * Toothpick factory that builds NewHouseFilterInteractorImpl by taking its search-filter
 * interactor and its flat repository from the scope it is given.
 */
package com.veltario.filter.newhouses

import com.veltario.filter.SearchFilterInteractor
import com.quararo.objects.flat.NewHouseFlatRepository

import toothpick.Factory
import toothpick.Scope

class `NewHouseFilterInteractorImpl$$Factory` : Factory<NewHouseFilterInteractorImpl> {

    override fun createInstance(scope: Scope): NewHouseFilterInteractorImpl {
        val targetScope = getTargetScope(scope)
        return NewHouseFilterInteractorImpl(
            targetScope.getInstance(SearchFilterInteractor::class.java),
            targetScope.getInstance(NewHouseFlatRepository::class.java)
        )
    }

    /**
     * Returns the scope it was passed unchanged, so both dependencies are resolved from the
     * caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
