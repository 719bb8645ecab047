/*
 * Wraps the ticket documents repository in a reactive interface and holds no state beyond its two
 * injected collaborators, so its methods can be called in any order. Most methods pass their
 * arguments straight to the repository. The others map fetched data to domain models, drop a
 * success value so callers get only completion or error, or load the ticket first to learn its
 * type and city. Deleting a document reuses the same repository call as changing its type.
 */
package com.quararo.ticketsries.business.ticket.documents

import com.core.models.data.ticket.documents.DocumentType
import com.core.models.data.ticket.documents.TicketDocuments
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.documents.TicketDocumentsRepository
import com.quararo.ticketsries.data.ticket.notify.SendNotifications
import com.quararo.ticketsries.data.ticket.notify.fromChildTicket.RecipientsForChild
import com.quararo.ticketsries.data.ticket.notify.fromParentTicket.RecipientsNotifications
import io.reactivex.Completable
import io.reactivex.Single
import network.UploadFile

class TicketDocumentsInteractor constructor(
    private val ticketDocumentsRepository: TicketDocumentsRepository,
    private val ticketInteractor: TicketInteractor
) {

    companion object {
        // Document type that marks a document as deleted
        private const val DELETED_DOCUMENT_TYPE_ID = 376L
    }

    /**
     * Maps the repository's result to the domain model only on success; an error passes through
     * the Single unchanged.
     */
    fun get(ticketId: Long): Single<TicketDocuments> = ticketDocumentsRepository
        .getDocuments(ticketId)
        .map { it.toDomain() }

    /**
     * Deletion is done by setting the document's type, not by removing the record; ignoreElement
     * discards the repository's success value, so callers see only completion or error.
     */
    fun deleteDocument(documentId: Long): Completable = ticketDocumentsRepository
        .updateDocumentType(documentId, DELETED_DOCUMENT_TYPE_ID)
        .ignoreElement()

    /**
     * Uses the same repository call as deleteDocument, so passing the deleted-type id here hides
     * the document in the same way.
     */
    fun updateType(
        documentId: Long,
        newType: Long
    ): Completable = ticketDocumentsRepository
        .updateDocumentType(documentId, newType)
        .ignoreElement()

    fun getAbilityToSendNotifications(ticketId: Long): Single<RecipientsNotifications> {
        return ticketDocumentsRepository.getAbilityToSendNotifications(ticketId)
    }

    fun getAbilityToSendNotificationsFromChild(ticketId: Long): Single<RecipientsForChild> {
        return ticketDocumentsRepository.getAbilityToSendNotificationsFromChild(ticketId)
    }

    fun sendNotifications(sendNotifications: SendNotifications): Single<Boolean> {
        return ticketDocumentsRepository.sendNotifications(sendNotifications)
    }

    /**
     * Unlike the other methods this runs synchronously; it returns null when the repository has no
     * type for the id, and otherwise converts the type to the domain model.
     */
    fun getTypeById(typeId: Long): DocumentType? = ticketDocumentsRepository.getTypeById(typeId)?.toDomain()

    /**
     * Loads the ticket first, then requests types by the ticket's type id and city. A null city
     * becomes 0 through orZero, so a ticket without a city queries city 0. If loading the ticket
     * fails, the types request is never made.
     */
    fun getTypesByTicketId(ticketId: Long): Single<List<DocumentType>> = ticketInteractor
        .getById(ticketId)
        .flatMap { ticketDocumentsRepository.getTypes(it.type.id, it.cityId.orZero()) }

    fun getTypes(ticketType: Long, cityId: Long): Single<List<DocumentType>> = ticketDocumentsRepository
        .getTypes(ticketType, cityId)

    /**
     * Arguments are forwarded by name, and extension goes to the repository's ext parameter;
     * typeId may be null.
     */
    fun uploadDocument(
        typeId: Long?,
        ticketId: Long,
        uploaderId: Long,
        link: String,
        name: String,
        extension: String
    ): Completable = ticketDocumentsRepository
        .uploadDocument(
            typeId = typeId,
            ticketId = ticketId,
            uploaderId = uploaderId,
            link = link,
            name = name,
            ext = extension
        )

    /**
     * The name and booking date default to null and can be omitted, but ticketId comes after them,
     * so such callers must pass it by name.
     */
    fun uploadDocumentByUrl(
        file: UploadFile,
        documentTypeId: Long,
        newComplexName: String? = null,
        bookingDate: String? = null,
        ticketId: Long
    ): Completable = ticketDocumentsRepository
        .uploadDocument(file, documentTypeId, newComplexName, bookingDate, ticketId)

    fun uploadDocumentByData(
        data: ByteArray,
        name: String,
        documentTypeId: Long,
        newComplexName: String?,
        bookingDate: String?,
        ticketId: Long
    ): Completable = ticketDocumentsRepository
        .uploadDocument(
            data,
            name,
            documentTypeId,
            newComplexName,
            bookingDate,
            ticketId
        )

    /**
     * docName defaults to an empty string and both optional ids default to null before they are
     * forwarded.
     */
    fun updateDocument(
        ticketId: Long,
        uploadFile: UploadFile,
        docType: Long,
        docOldId: Long,
        docName: String = String.empty(),
        docBank: Long? = null,
        docAnket: Long? = null
    ): Completable = ticketDocumentsRepository
        .updateDocument(
            ticketId,
            uploadFile,
            docType,
            docOldId,
            docName,
            docBank,
            docAnket
        )

    /**
     * The whole id list for the ticket is passed to the repository in a single call.
     */
    fun removeDocuments(ticketId: Long, ids: List<Long>): Completable = ticketDocumentsRepository
        .removeDocuments(ticketId, ids)
}
