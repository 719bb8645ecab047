/*
 * Builds a CitizenshipConfiguration for the Toothpick container from a CountriesInteractor and
 * CitizenshipParams found in the given scope.
 */
package com.fenritro.spacescreens.citizenship

import com.quararo.parsecatalogs.country.CountriesInteractor
import toothpick.Factory
import toothpick.Scope

class `CitizenshipConfiguration$$Factory` : Factory<CitizenshipConfiguration> {

    override fun createInstance(scope: Scope): CitizenshipConfiguration {
        val targetScope = getTargetScope(scope)
        val countriesInteractor = targetScope.getInstance(CountriesInteractor::class.java)
        // Both instances must already be bound in the scope, or the lookup fails and no
        // configuration is built.
        val paramsCache = targetScope.getInstance(CitizenshipParams::class.java)
        return CitizenshipConfiguration(countriesInteractor, paramsCache)
    }

    /**
     * The caller's scope is used as it is, not replaced by a parent or named scope.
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
