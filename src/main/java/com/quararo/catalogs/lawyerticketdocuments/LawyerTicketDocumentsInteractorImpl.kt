/*
 * Implements the lawyer ticket document interactor by handing each request straight to the
 * repository, with no logic of its own.
 */
package com.quararo.catalogs.lawyerticketdocuments

import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument

import io.reactivex.Single

class LawyerTicketDocumentsInteractorImpl(
    private val lawyerTicketDocumentsRepository: LawyerTicketDocumentsRepository
) : LawyerTicketDocumentsInteractor {

    override fun get(): Single<List<LawyerTicketDocument>> {
        return lawyerTicketDocumentsRepository.get()
    }
}
