/*
 * Gives callers mortgage bank programs by delegating every call to MortgageProgramRepository: a
 * network fetch by ids and filter, a cached lookup by id, and a count for a filter.
 */
package com.quararo.mortgage.program

import com.core.models.data.mortgage.bankwithprogram.MortgageBankWithProgram
import com.core.models.data.mortgage.filter.MortgageFilter
import io.reactivex.Single
import javax.inject.Inject

class MortgageProgramInteractor @Inject constructor(
    private val mortgageProgramRepository: MortgageProgramRepository
) {
    /**
     * The ids and filter are passed on unchanged.
     */
    fun getListFromNetwork(ids: List<Long>, filter: MortgageFilter): Single<List<MortgageBankWithProgram>> {
        return mortgageProgramRepository.getMortgageProgramsByIds(ids, filter)
    }

    fun getByIdFromCache(id: Long): Single<MortgageBankWithProgram?> =
        mortgageProgramRepository.getByIdFromCache(id).map { it }

    fun count(filter: MortgageFilter): Single<Int> = mortgageProgramRepository.count(filter)
}
