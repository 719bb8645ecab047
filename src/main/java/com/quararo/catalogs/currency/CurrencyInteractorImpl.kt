/*
 * Picks a city's currency, falling back to the repository default when the city is not found or
 * has no currency.
 */
package com.quararo.catalogs.currency

import com.core.models.data.currency.Currency
import com.quararo.catalogs.city.CityInteractor

import io.reactivex.Single

class CurrencyInteractorImpl(
    private val currencyRepository: CurrencyRepository,
    private val cityInteractor: CityInteractor,
) : CurrencyInteractor {

    /**
     * fromCallable runs the lookup only on subscription and emits any thrown exception as an
     * error.
     */
    override fun singleGetByCityId(cityId: Long): Single<Currency> = Single.fromCallable { getByCityId(cityId) }

    override fun getByCityId(cityId: Long): Currency =
        cityInteractor.getById(cityId)?.currency ?: currencyRepository.getDefault()
}
