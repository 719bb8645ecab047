/*
 * Forwards each ticket-document operation to TicketDocumentsRepository unchanged and adds no logic
 * of its own. Calls that yield data return Single and changes return Completable, so nothing runs
 * until a caller subscribes. getDocumentTypeById and clearDocuments return plain values instead,
 * so they run at once on the calling thread.
 */
package com.quararo.ticketsries.businessspace.ticket.documents

import com.veltario.models.data.ticket.documents.Document
import com.veltario.models.data.ticket.documents.DocumentType
import com.quararo.ticketsries.dataspace.ticket.documents.TicketDocumentsRepository

import io.reactivex.Completable
import io.reactivex.Single

class TicketDocumentsInteractor(
        private val ticketDocumentsRepository: TicketDocumentsRepository
) {

    fun getDocumentTypes(ticketId: Long): Single<List<DocumentType>>
            = ticketDocumentsRepository.getDocumentTypes(ticketId)

    fun getDocumentTypesFromCache(ticketId: Long): Single<List<DocumentType>>
            = ticketDocumentsRepository.getDocumentTypesFromCache(ticketId)

    /**
     * The result is nullable, so callers must handle a type id the repository does not find.
     */
    fun getDocumentTypeById(ticketId: Long, typeId: Long): DocumentType?
            = ticketDocumentsRepository.getDocumentTypeById(ticketId, typeId)

    fun clearDocuments(ticketId: Long): Boolean
            = ticketDocumentsRepository.clearDocuments(ticketId)

    fun getDocuments(ticketId: Long): Single<List<Document>>
            = ticketDocumentsRepository.getDocuments(ticketId)

    /**
     * All photo URLs in the list go to the repository in one call, with a single type id, name and
     * extension.
     */
    fun addDocuments(ticketId: Long, typeId: Long, name: String, extension: String, photosUrl: List<String>): Completable
            = ticketDocumentsRepository.addDocuments(ticketId, typeId, name, extension, photosUrl)

    /**
     * Takes one photo URL and an attachment id, where addDocuments takes a list of URLs and a
     * ticket id.
     */
    fun reloadDocument(attachmentId: Long, name: String, extension: String, photoUrl: String): Completable
            = ticketDocumentsRepository.reloadDocument(attachmentId, name, extension, photoUrl)

    fun changeDocumentType(attachmentId: Long, ticketId: Long, typeId: Long): Completable
            = ticketDocumentsRepository.changeDocumentType(attachmentId, ticketId, typeId)

    /**
     * restoreDocument takes the same documentId and attachmentId pair, so a caller that may undo a
     * delete must keep both ids.
     */
    fun deleteDocument(documentId: Long, attachmentId: Long): Completable
            = ticketDocumentsRepository.deleteDocument(documentId, attachmentId)

    fun restoreDocument(documentId: Long, attachmentId: Long): Completable
            = ticketDocumentsRepository.restoreDocument(documentId, attachmentId)
}
