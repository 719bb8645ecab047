/*
 * Toothpick factory for CurrencyInteractorImpl. It resolves CurrencyRepository and CityInteractor
 * from the given scope and passes them to the constructor in that order. A new interactor is built
 * on every createInstance call.
 */
package com.quararo.catalogs.currency

import com.quararo.catalogs.city.CityInteractor

import toothpick.Factory
import toothpick.Scope

class `CurrencyInteractorImpl$$Factory` : Factory<CurrencyInteractorImpl> {
    override fun createInstance(scope: Scope): CurrencyInteractorImpl {
        // Both dependencies come from this one target scope, which is the incoming scope itself.
        val targetScope = getTargetScope(scope)
        val currencyRepository = targetScope.getInstance(CurrencyRepository::class.java)
        val cityInteractor = targetScope.getInstance(CityInteractor::class.java)
        return CurrencyInteractorImpl(currencyRepository, cityInteractor)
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
