/*
 * Looks up clients by a query, optionally limited to the given realtor ids.
 */
package com.veltario.contacts.space.filter

import com.veltario.models.data.ticket.filter.client.Client
import io.reactivex.Single

interface ClientInteractor {
    fun getClients(query: String, realtorIds: List<Long>?): Single<List<Client>>
}
