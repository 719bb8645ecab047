/*
 * A thin domain layer over MortgageBankRepository: each of its three calls passes its arguments on
 * unchanged and returns the repository's Single as it is, so city lookup, request building and
 * caching all happen in the repository.
 */
package com.quararo.mortgage.bank

import com.core.models.data.mortgage.bank.MortgageBank
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.bank.Bank
import io.reactivex.Single

class MortgageBankInteractor(private val mortgageBankRepository: MortgageBankRepository) {
    fun getBanksWithPrograms(
        paginationParams: PaginationParams,
        filter: MortgageFilter
    ): Single<List<MortgageBank>> = mortgageBankRepository.getBanksWithPrograms(paginationParams, filter)

    fun count(filter: MortgageFilter): Single<Int> = mortgageBankRepository.count(filter)

    fun getBanks(params: PaginationParams): Single<List<Bank>> = mortgageBankRepository.getBanks(params)
}
