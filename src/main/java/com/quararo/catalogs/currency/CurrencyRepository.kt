/*
 * Contract supplying the fallback currency used when a city yields none.
 */
package com.quararo.catalogs.currency

import com.core.models.data.currency.Currency

interface CurrencyRepository {
    fun getDefault(): Currency
}
