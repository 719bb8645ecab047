/*
 * Builds the country configuration from the interactor and params that are already bound in the
 * requesting Toothpick scope.
 */
package com.fenritro.spacescreens.countrycompany

import com.quararo.parsecatalogs.country.CountriesInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves generated factories by this class name.
class `CountryCompanyConfiguration$$Factory` : Factory<CountryCompanyConfiguration> {
    /**
     * Both dependencies must be resolvable in the scope, or getInstance fails.
     */
    override fun createInstance(scope: Scope): CountryCompanyConfiguration {
        val targetScope = getTargetScope(scope)
        val countriesInteractor: CountriesInteractor =
            targetScope.getInstance(CountriesInteractor::class.java)
        val params: CountryCompanyParams = targetScope.getInstance(
            CountryCompanyParams::class.java
        )
        return CountryCompanyConfiguration(countriesInteractor, params)
    }

    /**
     * Returns the caller's scope unchanged, so lookups happen where the request came from.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With both flags false, the configuration is unscoped and not a singleton. Each request
     * builds a new instance.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
