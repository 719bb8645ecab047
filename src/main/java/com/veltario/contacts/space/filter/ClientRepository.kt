package com.veltario.contacts.space.filter

import com.veltario.models.data.ticket.filter.client.Client
import io.reactivex.Single

interface ClientRepository {
    /**
     * Clients whose names match the query; a null realtorIds leaves the realtor filter out.
     */
    fun getClients(query: String, realtorIds: List<Long>?): Single<List<Client>>
}
