/*
 * Contract for paging a city's banks from the network and reading one cached bank by id.
 */
package com.quararo.catalogs.bank

import com.core.models.data.bank.Bank
import io.reactivex.Single

interface BankInteractor {
    fun getAllFromNetwork(
        page: Int,
        cityId: Long,
        query: String
    ): Single<List<Bank>>

    fun getFromCacheById(bankId: Long): Bank?
}
