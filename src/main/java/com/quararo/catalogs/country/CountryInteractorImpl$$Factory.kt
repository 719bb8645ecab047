/*
 * Toothpick factory that builds a CountryInteractorImpl from the CountryRepository it resolves in
 * the scope it is given. Both annotation checks return false, and createInstance constructs a
 * fresh interactor on every call.
 */
package com.quararo.catalogs.country

import toothpick.Factory
import toothpick.Scope

class `CountryInteractorImpl$$Factory` : Factory<CountryInteractorImpl> {
    override fun createInstance(scope: Scope): CountryInteractorImpl {
        val countryRepository = getTargetScope(scope).getInstance(CountryRepository::class.java)
        return CountryInteractorImpl(countryRepository)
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
