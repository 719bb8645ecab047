/*
 * Forwards client lookups to ClientRepository unchanged, including a null realtorIds.
 */
package com.veltario.contacts.space.filter

import com.veltario.models.data.ticket.filter.client.Client
import io.reactivex.Single

class ClientInteractorImpl(
    private val clientRepository: ClientRepository
) : ClientInteractor {

    override fun getClients(query: String, realtorIds: List<Long>?): Single<List<Client>> =
        clientRepository.getClients(query, realtorIds)
}
