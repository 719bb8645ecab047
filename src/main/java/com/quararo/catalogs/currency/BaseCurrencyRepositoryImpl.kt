/*
 * Resolves the default currency by finding the stored entity whose string code equals
 * DEFAULT_CURRENCY's code, ignoring case. It falls back to DEFAULT_CURRENCY itself when no such
 * entity is stored.
 */
package com.quararo.catalogs.currency

import com.core.models.data.currency.Currency
import com.core.models.data.currency.CurrencyEntity
import com.core.models.data.currency.CurrencyEntity_
import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.models.di.CurrencyBox

import io.objectbox.Box
import io.objectbox.query.QueryBuilder

open class BaseCurrencyRepositoryImpl(@CurrencyBox private val currencyBox: Box<CurrencyEntity>) :
    CurrencyRepository {

    /**
     * use closes the built Query once find returns. If several entities share the code, only the
     * first result is converted.
     */
    override fun getDefault(): Currency = currencyBox
        .query()
        .equal(
            CurrencyEntity_.stringCode,
            DEFAULT_CURRENCY.stringCode,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )
        .build()
        .use { it.find() }
        .firstOrNull()
        ?.toDomain()
        ?: DEFAULT_CURRENCY
}
