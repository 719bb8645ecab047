/*
 * Toothpick factory that creates a MortgageListInteractor from the MortgageFilterRepository found
 * in the given scope.
 */
package com.quararo.mortgage

import toothpick.Factory
import toothpick.Scope

class `MortgageListInteractor$$Factory` : Factory<MortgageListInteractor> {
    override fun createInstance(scope: Scope): MortgageListInteractor {
        // The repository is looked up by class alone, with no qualifier, and resolved in the same
        // scope that was passed in.
        val mortgageFilterRepository: MortgageFilterRepository = getTargetScope(scope).getInstance(MortgageFilterRepository::class.java)
        return MortgageListInteractor(mortgageFilterRepository)
    }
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
