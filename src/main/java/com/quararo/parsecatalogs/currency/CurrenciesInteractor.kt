/*
 * Looks up currencies in the currencies catalog repository, either directly by id or through the
 * offices of a city. Whenever the id is null or nothing matches, it falls back to
 * DEFAULT_SPACE_CURRENCY.
 */
package com.quararo.parsecatalogs.currency

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.CurrencySpace
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.stuffs.numbers.isNotNullOrZero
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import io.reactivex.Single

class CurrenciesInteractor(
    private val currenciesCatalogRepository: ParseCurrenciesCatalogRepository,
    private val officeSpaceInteractor: OfficeSpaceInteractor
) {

    fun getCurrencies(): Single<List<CurrencySpace>> = currenciesCatalogRepository.getFromCache()

    fun getCurrencyById(currencyId: Long?) = currencyId?.let { currenciesCatalogRepository.getById(it) } ?: DEFAULT_SPACE_CURRENCY

    fun getCurrencyByCityId(cityId: Long?): CommonCurrency {
        // Takes the first office of the city whose currencyId passes isNotNullOrZero, then looks
        // that id up. A null at any step of the chain skips the early return and yields the
        // default.
        cityId?.let { officeSpaceInteractor.getByCityId(cityId) }
            ?.firstOrNull { it.currencyId.isNotNullOrZero() }
            ?.currencyId
            ?.let { currenciesCatalogRepository.getById(it.toLong()) }
            ?.let { return it }
        return DEFAULT_SPACE_CURRENCY
    }
}
