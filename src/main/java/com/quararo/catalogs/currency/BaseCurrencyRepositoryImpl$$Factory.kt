/*
 * Toothpick factory for BaseCurrencyRepositoryImpl. It fetches the Box registered under the
 * CurrencyBox class name from the given scope and casts it unchecked to Box<CurrencyEntity>. It
 * then constructs a new repository around that box on each createInstance call, and reports no
 * singleton or scope annotation.
 */
package com.quararo.catalogs.currency

import com.core.models.data.currency.CurrencyEntity
import com.core.models.di.CurrencyBox

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `BaseCurrencyRepositoryImpl$$Factory` : Factory<BaseCurrencyRepositoryImpl> {
    override fun createInstance(scope: Scope): BaseCurrencyRepositoryImpl {
        val currencyBox = getTargetScope(scope).getInstance(
            Box::class.java,
            CurrencyBox::class.java.name
        ) as Box<CurrencyEntity>
        return BaseCurrencyRepositoryImpl(currencyBox)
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
