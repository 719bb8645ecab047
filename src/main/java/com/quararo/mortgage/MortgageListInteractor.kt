/*
 * Thin layer that passes filter removal and task loading straight through to
 * MortgageFilterRepository, adding no logic of its own.
 */
package com.quararo.mortgage

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.counter.CounterTicket
import io.reactivex.Completable
import io.reactivex.Single

class MortgageListInteractor(
    private val mortgageFilterRepository: MortgageFilterRepository
) {

    fun removeMortgageFilterById(filterId: Long): Completable =
        mortgageFilterRepository.removeMortgageFilterById(filterId)

    fun getAllMortgageTasks(params: PaginationParams): Single<List<CounterTicket>> =
        mortgageFilterRepository.getAllMortgageTasks(params)
}
