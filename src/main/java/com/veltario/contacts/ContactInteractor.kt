/*
 * Declares the contact lookups offered to callers: an agent or an agency fetched by id, and a
 * paged contact search, each returned as an RxJava Single.
 */
package com.veltario.contacts

import com.core.models.data.specialist.agency.Agency
import com.core.models.data.specialist.agent.Agent
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface ContactInteractor {

    fun getAgentById(id: Long): Single<Agent>

    fun getAgencyById(id: Long): Single<Agency>

    fun findByQuery(paginationParams: PaginationParams): Single<List<PhonebookContact>>

}
