package com.veltario.dadata.address

import com.core.models.data.dadata.QueryRequest
import com.core.models.data.dadata.address.Address
import com.core.models.data.dadata.address.AddressResponse
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody

class AddressRegistrationRepository(private val http: Http) {

    /**
     * Sends the query as a JSON body to the suggestions endpoint.
     */
    operator fun get(query: String): Single<List<Address>> = http.post<Single<List<AddressResponse>>>(
            path = "v1/suggestions/address"
    ) {
        jsonBody(QueryRequest(query = query))
    }.map {
        // Each response is converted to the domain type in order, so an empty response gives an
        // empty list.
        it.map { response ->
            response.toDomain()
        }
    }

}
