/*
 * Business-layer facade over LawyerTicketRepository for lawyer tickets: fetching and creating
 * them, reading their documents and file links, handling online contracts and changing members'
 * phones. Each method passes its arguments on unchanged and returns the repository's Rx type as
 * is, so errors, threading and caching are all decided in the repository. No state is kept beyond
 * the repository reference.
 */
package com.quararo.ticketsries.business.internal.lawyer

import com.core.models.data.ticket.ries.lawyerdocuments.AdvancedDocument
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerLoadDocumentLink
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerTicketLoadDocument
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContract
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoRequest
import com.quararo.ticketsries.data.internal.lawyer.LawyerTicketRepository
import com.quararo.ticketsries.data.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.data.ticket.Ticket

import io.reactivex.Completable
import io.reactivex.Single

class LawyerTicketInteractor(private val lawyerTicketRepository: LawyerTicketRepository) {
    fun getById(id: Long): Single<Ticket> = lawyerTicketRepository.getById(id)
    /**
     * Calls a different repository method than getById; the repository decides which source this
     * one reads.
     */
    fun getByIdFromCache(id: Long): Single<Ticket> = lawyerTicketRepository.getByIdFromCache(id)
    fun create(createLawyerTicket: CreateLawyerTicket): Single<Long> =
        lawyerTicketRepository.create(
            createLawyerTicket
        )
    /**
     * All ids go to the repository in one call, and an empty list is passed on as is.
     */
    fun getDocumentsById(ids: List<Long>): Single<List<AdvancedDocument>> =
        lawyerTicketRepository.getDocumentsById(ids)

    fun getLoadedDocuments(ticketId: Long): Single<List<LawyerTicketLoadDocument>> =
        lawyerTicketRepository.getLoadedDocuments(ticketId)

    fun getLinkOpenFile(
        docToken: String,
        docType: String
    ): Single<LawyerLoadDocumentLink> =
        lawyerTicketRepository.getLinkOpenFile(docToken, docType)

    fun getContactsOnlineContract(
        documentId: Long
    ): Single<LawyerOnlineContract> =
        lawyerTicketRepository.getContactsOnlineContract(documentId)

    /**
     * This Completable reports only success or failure and carries no value.
     */
    fun sendContactsOnlineLink(
        infoRequest: LawyerOnlineContractInfoRequest
    ): Completable = lawyerTicketRepository.sendContactsOnlineLink(infoRequest)

    fun getJurCommissionInfoCities(): Single<List<Long>> = lawyerTicketRepository.getJurCommissionInfoCities()

    fun resendLink(clientId: Long, onlineContractId: Long): Completable =
        lawyerTicketRepository.resendLink(clientId, onlineContractId)

    /**
     * The phone number and country code go to the repository as separate strings, and no format
     * check is done here.
     */
    fun saveNewPhoneOfMembers(
        id: Long,
        newPhone: String,
        countryCode: String
    ): Completable = lawyerTicketRepository.saveNewPhoneOfMembers(id, newPhone, countryCode)

}
