/*
 * Fetches mortgage brokers for a city by sending one POST request through the Space HTTP client,
 * then converts each response item to the domain type.
 */
package com.quararo.mortgage.broker

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.internaltickets.mortgage.MortgageSpecialistRequest
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class BrokerRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http
) {
    fun getBrokers(cityId: Long): Single<List<SpecialistSpace>> {
        return spaceHttp
            .post<Single<List<SpecialistSpaceResponse>>>(
                "",
                builder = {
                    QueriesBuilders(this).to("method", MobileInternalBusiness.mortgageInternalMethod.getBrokers.operationId)
                    jsonBody(SpaceRequest.create(params = MortgageSpecialistRequest(cityId),
                        method = MobileInternalBusiness.mortgageInternalMethod.getBrokers,
                        service = MobileInternalBusiness)
                    )
                }
            ).map {
                it.map { it.toDomain() }
            }
    }
}
