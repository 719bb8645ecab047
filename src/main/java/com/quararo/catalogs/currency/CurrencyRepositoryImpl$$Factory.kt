/*
 * Toothpick factory for CurrencyRepositoryImpl. It resolves the Box bound under the CurrencyBox
 * class name, casts it unchecked to Box<CurrencyEntity>, and returns a new CurrencyRepositoryImpl
 * wrapping it on each createInstance call.
 */
package com.quararo.catalogs.currency

import com.core.models.data.currency.CurrencyEntity
import com.core.models.di.CurrencyBox

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `CurrencyRepositoryImpl$$Factory` : Factory<CurrencyRepositoryImpl> {
    override fun createInstance(scope: Scope): CurrencyRepositoryImpl {
        val currencyBox = getTargetScope(scope).getInstance(
            Box::class.java,
            CurrencyBox::class.java.name
        ) as Box<CurrencyEntity>
        return CurrencyRepositoryImpl(currencyBox)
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
