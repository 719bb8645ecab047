/*
 * Wraps LawyerTicketDocumentsRepository as a Single of document lists. get loads them by office id
 * through getJuristicDocumentsPackage, and getFromCache looks them up by document ids.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.veltario.models.data.ticket.lawyerdocuments.LawyerTicketDocument

import io.reactivex.Single

class LawyerTicketDocumentsInteractor(
        private val lawyerTicketDocumentsRepository: LawyerTicketDocumentsRepository
) {

    fun get(officeId: Long): Single<List<LawyerTicketDocument>> {
        return lawyerTicketDocumentsRepository.getJuristicDocumentsPackage(officeId)
    }

    fun getFromCache(documentIds: List<Long>): Single<List<LawyerTicketDocument>> {
        return lawyerTicketDocumentsRepository.getFromCache(documentIds)
    }
}
