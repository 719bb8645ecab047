/*
 * Builds a CountryConfiguration for Toothpick by resolving the country interactor and the params
 * from the given scope. Because the factory reports neither a scope annotation nor a singleton
 * flag, each call creates a new instance.
 */
package com.fenritro.screens.country

import com.quararo.catalogs.country.CountryInteractor
import toothpick.Factory
import toothpick.Scope

class `CountryConfiguration$$Factory` : Factory<CountryConfiguration> {

    override fun createInstance(scope: Scope): CountryConfiguration {
        val targetScope = getTargetScope(scope)
        return CountryConfiguration(
            targetScope.getInstance(CountryInteractor::class.java),
            targetScope.getInstance(CountryParams::class.java)
        )
    }

    /**
     * The passed scope is used unchanged, so both dependencies must be resolvable from it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
