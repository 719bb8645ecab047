/*
 * Calls the MobileInternalBusiness space service for ticket documents: it lists document types and
 * documents, adds documents from photo URLs, and replaces, retypes, deletes and restores
 * attachments. Every remote call posts through the injected Http client with the operation id as
 * the "method" query parameter and a SpaceRequest JSON body. Document types are the only data kept
 * locally. getDocumentTypes writes them to the ObjectBox box under the ticket id,
 * getDocumentTypesFromCache and getDocumentTypeById read them back, and clearDocuments removes
 * them.
 */
package com.quararo.ticketsries.dataspace.ticket.documents

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.documents.AttachmentsRequest
import com.veltario.models.data.ticket.documents.Document
import com.veltario.models.data.ticket.documents.DocumentResponse
import com.veltario.models.data.ticket.documents.DocumentType
import com.veltario.models.data.ticket.documents.DocumentTypeRequest
import com.veltario.models.data.ticket.documents.DocumentsRequest
import com.veltario.models.data.ticket.documents.TicketDocumentTypesEntity
import com.veltario.models.di.TicketDocumentTypesBox
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class TicketDocumentsRepository(
    @SpaceHttp
    private val spaceHttp: Http,
    @TicketDocumentTypesBox
    private val ticketDocumentTypesBox: Box<TicketDocumentTypesEntity>
) {

    /**
     * Maps each raw type response to a DocumentType. Only on success does it store the whole list
     * as one entity built from ticketId, which is the id the cache reads look up. The network
     * fallback in getDocumentTypesFromCache also refills the cache through this step.
     */
    fun getDocumentTypes(ticketId: Long): Single<List<DocumentType>> =
        spaceHttp.post<Single<List<DocumentTypeResponse>>> {
            val service = SpaceService.MobileInternalBusiness
            // The same method object picks the query parameter and is passed to
            // SpaceRequest.create. Every call below repeats this pair, so a changed operation must
            // be updated in both places.
            QueriesBuilders(this).to("method", service.documentsMethod.getDocumentTypes.operationId)
            jsonBody(
                SpaceRequest.create(
                    service,
                    service.documentsMethod.getDocumentTypes,
                    params = DocumentRequest(ticketId)
                )
            )
        }.map { responses -> responses.map { response -> response.toDomain() } }
            .doOnSuccess { ticketDocumentTypesBox.put(TicketDocumentTypesEntity(ticketId, it)) }

    // A missing cache entry fails the callable, so the types are loaded from the network instead
    fun getDocumentTypesFromCache(ticketId: Long): Single<List<DocumentType>> =
        Single.fromCallable { ticketDocumentTypesBox[ticketId] }
            .map { it.toDomain() }
            .onErrorResumeNext(getDocumentTypes(ticketId))

    /**
     * Reads only the cached entry for the ticket and never falls back to the network. find returns
     * null when no cached type has the given id.
     */
    fun getDocumentTypeById(
        ticketId: Long,
        typeId: Long
    ): DocumentType? = ticketDocumentTypesBox[ticketId].toDomain().find { it.id == typeId }

    /**
     * Removes only the locally cached type list, not any document on the server. The result tells
     * whether an entry was removed, and the next getDocumentTypesFromCache then loads from the
     * network.
     */
    fun clearDocuments(ticketId: Long): Boolean = ticketDocumentTypesBox.remove(ticketId)

    /**
     * Each response converts to a list of documents, and flatten joins them in order, so responses
     * holding 2 and 3 documents give one list of 5. Nothing here is cached.
     */
    fun getDocuments(ticketId: Long): Single<List<Document>> =
        spaceHttp.post<Single<List<DocumentResponse>>> {
            val service = SpaceService.MobileInternalBusiness
            QueriesBuilders(this).to("method", service.documentsMethod.getDocuments.operationId)
            jsonBody(
                SpaceRequest.create(
                    service,
                    service.documentsMethod.getDocuments,
                    params = DocumentRequest(ticketId)
                )
            )
        }.map { responses -> responses.map { response -> response.toDomain() }.flatten() }

    /**
     * Creates one document for the ticket in a single request. Each URL becomes one attachment
     * sharing the same name, extension and "ecosystem" dir, so 3 URLs give 3 attachments. The
     * Completable reports only success or failure.
     */
    fun addDocuments(
        ticketId: Long,
        typeId: Long,
        name: String,
        extension: String,
        photosUrl: List<String>
    ): Completable = spaceHttp.post<Completable> {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(this).to("method", service.documentsMethod.addDocuments.operationId)
        jsonBody(
            SpaceRequest.create(
                service,
                service.documentsMethod.addDocuments,
                body = DocumentsRequest(
                    // -1 is sent as no type
                    typeId = typeId.takeIf { it != -1L },
                    name = name,
                    attachments = photosUrl.map { url ->
                        AttachmentsRequest(
                            path = url,
                            dir = "ecosystem",
                            name = name,
                            ext = extension
                        )
                    }
                ),
                params = DocumentRequest(ticketId)
            )
        )
    }

    /**
     * Sends one attachment with the new photo URL, addressed by attachment id rather than ticket
     * id, with the same "ecosystem" dir that addDocuments uses.
     */
    fun reloadDocument(
        attachmentId: Long,
        name: String,
        extension: String,
        photoUrl: String
    ): Completable = spaceHttp.post<Completable> {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(this).to("method", service.documentsMethod.reloadAttachmentInDocument.operationId)
        jsonBody(
            SpaceRequest.create(
                service,
                service.documentsMethod.reloadAttachmentInDocument,
                body = AttachmentsRequest(
                    path = photoUrl,
                    dir = "ecosystem",
                    name = name,
                    ext = extension
                ),
                params = AttachmentRequest(attachmentId)
            )
        )
    }

    /**
     * All three ids go in the body and none in params. typeId is passed unchanged, so unlike
     * addDocuments a -1 is not turned into no type.
     */
    fun changeDocumentType(
        attachmentId: Long,
        ticketId: Long,
        typeId: Long
    ): Completable = spaceHttp.post<Completable> {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(this).to("method", service.documentsMethod.changeDocumentType.operationId)
        jsonBody(
            SpaceRequest.create(
                service,
                service.documentsMethod.changeDocumentType,
                body = DocumentTypeRequest(
                    attachmentId = attachmentId,
                    ticketId = ticketId,
                    typeId = typeId
                )
            )
        )
    }

    /**
     * The attachment is addressed by both its document id and attachment id in params, with no
     * body.
     */
    fun deleteDocument(
        documentId: Long,
        attachmentId: Long
    ): Completable = spaceHttp.post<Completable> {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(this).to("method", service.documentsMethod.deleteAttachmentInDocument.operationId)
        jsonBody(
            SpaceRequest.create(
                service,
                service.documentsMethod.deleteAttachmentInDocument,
                params = FullAttachmentRequest(
                    documentId = documentId,
                    attachmentId = attachmentId
                )
            )
        )
    }

    /**
     * Sends the same document and attachment id pair that deleteDocument sends, but to the restore
     * operation.
     */
    fun restoreDocument(
        documentId: Long,
        attachmentId: Long
    ): Completable = spaceHttp.post<Completable> {
        val service = SpaceService.MobileInternalBusiness
        QueriesBuilders(this).to("method", service.documentsMethod.restoreAttachmentInDocument.operationId)
        jsonBody(
            SpaceRequest.create(
                service,
                service.documentsMethod.restoreAttachmentInDocument,
                params = FullAttachmentRequest(
                    documentId = documentId,
                    attachmentId = attachmentId
                )
            )
        )
    }
}
