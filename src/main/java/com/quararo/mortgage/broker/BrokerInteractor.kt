/*
 * Hands broker lookups for a city straight to BrokerRepository and returns its Single unchanged,
 * adding no logic of its own.
 */
package com.quararo.mortgage.broker

import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import io.reactivex.Single
import javax.inject.Inject

class BrokerInteractor @Inject constructor(
    private val brokerRepository: BrokerRepository
) {
    fun getBrokers(cityId: Long): Single<List<SpecialistSpace>> {
        return brokerRepository.getBrokers(cityId)
    }
}
