/*
 * Exposes bank search by passing the query straight to the repository's remote lookup.
 */
package com.quararo.catalogs.space.banks

import com.veltario.models.data.dadata.banks.Bank

import io.reactivex.Single

class BanksInteractor(private val banksRepository: BanksRepository) {

    fun getBanks(query: String): Single<List<Bank>> {
        return banksRepository.getBanksFromDadata(query)
    }
}
