/*
 * Serves contact lookups by delegating to ContactRepository. Agent and agency requests fetch one
 * contact with the matching SpecialistType and cast the result to the expected model. The search
 * passes its paging parameters straight through.
 */
package com.veltario.contacts

import com.core.models.data.specialist.agency.Agency
import com.core.models.data.specialist.agent.Agent
import com.core.models.data.specialist.contact.PhonebookContact
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

class ContactInteractorImpl(
    private val contactRepository: ContactRepository) : ContactInteractor {

    override fun getAgentById(id: Long): Single<Agent> {
        return contactRepository.getContact(id, SpecialistType.OTHER_REALTORS).map { it as? Agent }
    }

    override fun getAgencyById(id: Long): Single<Agency> {
        return contactRepository.getContact(id, SpecialistType.OTHER_AGENCIES).map { it as? Agency }
    }

    /**
     * Adds no filtering or mapping, so results and errors come back exactly as the repository
     * emits them.
     */
    override fun findByQuery(paginationParams: PaginationParams): Single<List<PhonebookContact>> {
        return contactRepository.findByQuery(paginationParams)
    }

}
