/*
 * Concrete currency repository that adds nothing and inherits getDefault from
 * BaseCurrencyRepositoryImpl, using the injected box.
 */
package com.quararo.catalogs.currency

import com.core.models.data.currency.CurrencyEntity
import com.core.models.di.CurrencyBox

import io.objectbox.Box

class CurrencyRepositoryImpl(@CurrencyBox currencyBox: Box<CurrencyEntity>) :
        BaseCurrencyRepositoryImpl(currencyBox)
