/*
 * Passes insurance ticket lookups by id through to InsuranceRepository and returns its Single
 * untouched.
 */
package com.quararo.ticketsries.business.internal.insurance

import com.quararo.ticketsries.data.internal.insurance.InsuranceRepository
import com.quararo.ticketsries.data.ticket.Ticket

import io.reactivex.Single

class InsuranceInteractor(
    private val insuranceRepository: InsuranceRepository
) {
    fun getById(id: Long): Single<Ticket> = insuranceRepository.getById(id)
}
