/*
 * Declares a currency lookup by city id, both synchronously and as an RxJava Single.
 */
package com.quararo.catalogs.currency

import com.core.models.data.currency.Currency

import io.reactivex.Single

interface CurrencyInteractor {
    fun getByCityId(cityId: Long): Currency
    fun singleGetByCityId(cityId: Long): Single<Currency>
}
