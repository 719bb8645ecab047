/*
 * Fetches filter clients from the space backend with one POST whose method query parameter and
 * JSON body both name getClientsForFilter, then maps each response item to a domain Client.
 */
package com.veltario.contacts.space.filter

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.filter.client.Client
import com.veltario.models.data.ticket.filter.client.ClientsRequest
import com.veltario.models.data.ticket.filter.client.ClientsResponse
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class ClientRepositoryImpl(
    @SpaceHttp private val spaceHttp: Http
) : ClientRepository {

    override fun getClients(query: String, realtorIds: List<Long>?): Single<List<Client>> {
        return spaceHttp.post<Single<List<ClientsResponse>>> {
            val business = SpaceService.MobileInternalBusiness
            // The operation id also goes into the URL as the method parameter.
            with(QueriesBuilders(this)) {
                "method" to business.clientsMethod.getClientsForFilter.operationId
            }
            // The body wraps the query and realtorIds in ClientsRequest; a null realtorIds is
            // passed through as it is.
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.clientsMethod.getClientsForFilter,
                    ClientsRequest(query, realtorIds)
                )
            )
        }.map { it.map(ClientsResponse::toDomain) }
    }
}
