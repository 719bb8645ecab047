/*
 * Handles a ticket's documents. Document types come from a local ObjectBox box and are filtered by
 * ticket type and city. Every other method wraps one HTTP endpoint: checking and sending
 * notifications, saving a document record by link, uploading a file or raw bytes as multipart,
 * listing, retyping, replacing and deleting documents. Network results come back as Rx Single or
 * Completable values, and response models are mapped to domain models where needed. The box, file
 * helper and HTTP client are injected and are the only state the methods share.
 */
package com.quararo.ticketsries.data.ticket.documents

import com.core.models.data.documents.RemoveDocumentsRequest
import com.core.models.data.documents.SaveDocumentsRequest
import com.core.models.data.documents.UpdateTypeRequest
import com.core.models.data.ticket.documents.DocumentType
import com.core.models.data.ticket.documents.DocumentTypeEntity
import com.core.models.data.ticket.documents.TicketDocumentResponse
import com.core.models.di.DocumentTypesBox
import com.core.stuffs.string.empty
import com.veltario.coreandroid.file.FileHelper
import com.quararo.ticketsries.data.ticket.notify.SendNotifications
import com.quararo.ticketsries.data.ticket.notify.SendNotificationsRequest
import com.quararo.ticketsries.data.ticket.notify.SendNotificationsResponse
import com.quararo.ticketsries.data.ticket.notify.fromChildTicket.RecipientsForChild
import com.quararo.ticketsries.data.ticket.notify.fromChildTicket.RecipientsForChildResponse
import com.quararo.ticketsries.data.ticket.notify.fromParentTicket.RecipientsNotifications
import com.quararo.ticketsries.data.ticket.notify.fromParentTicket.RecipientsNotificationsResponse
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.UploadFile
import network.dsl.jsonBody
import network.dsl.multipartArgsPseudoFileBody
import okhttp3.MediaType.Companion.toMediaType
import java.net.URLEncoder
import toothpick.InjectConstructor

/**
 * Toothpick builds the repository through this constructor, so each dependency must be bound in
 * the active scope.
 */
@InjectConstructor
class TicketDocumentsRepository(
    @DocumentTypesBox private val box: Box<DocumentTypeEntity>,
    private val fileHelper: FileHelper,
    private val http: Http
) {

    /**
     * fromCallable defers the box read until subscription, and the read then loads every stored
     * type before filtering in memory. A type with typeIds [3] and cityIds [] passes for
     * ticketType 3 in any city. With cityIds [5] it passes only for city 5.
     */
    fun getTypes(ticketType: Long, cityId: Long): Single<List<DocumentType>> =
        Single
            .fromCallable { box.all }
            .map { list -> list.map { it.toDomain() } }
            .map { list ->
                list.filter {
                    // An empty cityIds list marks a type as valid for all cities. Both conditions
                    // must hold, so a type whose typeIds lacks the ticket type is always dropped.
                    it.typeIds.contains(ticketType) && (it.cityIds.contains(cityId) || it.cityIds.isEmpty())
                }
            }

    /**
     * Reads synchronously on the caller's thread and returns null when no entity has that id.
     */
    fun getTypeById(typeId: Long): DocumentTypeEntity? = box.get(typeId)

    /**
     * The server answers whether notifications can be sent for this ticket, and the response is
     * mapped to the domain model.
     */
    fun getAbilityToSendNotifications(ticketId: Long): Single<RecipientsNotifications> =
        http
            .get<Single<RecipientsNotificationsResponse>>(
                "v1/tickets/$ticketId/can-send-notifications"
            )
            .map { it.toDomain() }

    /**
     * Same check as above, but asked from the point of view of a child ticket, with its own
     * response model.
     */
    fun getAbilityToSendNotificationsFromChild(ticketId: Long): Single<RecipientsForChild> =
        http
            .get<Single<RecipientsForChildResponse>>(
                "v1/tickets/$ticketId/can-send-notifications-from-child"
            )
            .map { it.toDomain() }

    /**
     * The specialist value goes into the URL path, while only the comment travels in the JSON
     * body. The server response is reduced to its isSuccess flag.
     */
    fun sendNotifications(sendNotifications: SendNotifications): Single<Boolean> =
        http
            .post<Single<SendNotificationsResponse>>(
                "v1/tickets/${sendNotifications.ticketId}/send-notification/${sendNotifications.specialist}"
            ) {
                jsonBody(
                    SendNotificationsRequest(
                        comment = sendNotifications.comment
                    )
                )
            }
            .map { it.isSuccess }

    /**
     * Saves a record for a document that already has a link, rather than uploading file content.
     * The request fields are passed by position, so their order must match SaveDocumentsRequest.
     * icon_link defaults to an empty string.
     */
    fun uploadDocument(
        typeId: Long?,
        ticketId: Long,
        uploaderId: Long,
        link: String,
        icon_link: String = String.empty(),
        name: String,
        ext: String
    ): Completable =
        http
            .post<Completable>(
                "v1/documents"
            ) { jsonBody(SaveDocumentsRequest(typeId, ticketId, uploaderId, link, icon_link, name, ext)) }

    /**
     * Sends the file under the part name upload_file and the file's encodedName as utf8fn.
     */
    fun uploadDocument(file: UploadFile, typeId: Long, newComplexName: String?, bookingDate: String?, ticketId: Long): Completable =
        http
            .post<Completable>(
                "v1/documents/ticket/$ticketId"
            ) {
                // multipartArgsBody is a member extension of FileHelper
                with(fileHelper) {
                    multipartArgsBody(
                        file,
                        "upload_file",
                        "multipart/form-data".toMediaType(),
                        *mutableListOf<Pair<String, Any>>(
                            "utf8fn" to file.encodedName,
                            "type_id" to typeId
                        ).apply {
                            // A Pair<String, Any> cannot carry null, so optional fields are added
                            // only when present and are otherwise left out of the form.
                            if (newComplexName != null) add("newcomplex_name" to newComplexName)
                            if (bookingDate != null) add("booking_date" to bookingDate)
                        }.toTypedArray()
                    )
                }
            }

    /**
     * Uploads in-memory bytes as if they were a file. utf8fn is built with URLEncoder, which
     * form-encodes the name, so "my file.pdf" is sent as "my+file.pdf".
     */
    fun uploadDocument(data: ByteArray, name: String, typeId: Long, newComplexName: String?, bookingDate: String?, ticketId: Long): Completable =
        http
            .post<Completable>(
                "v1/documents/ticket/$ticketId"
            ) {
                multipartArgsPseudoFileBody(
                    data,
                    name,
                    name = "upload_file",
                    args = *mutableListOf<Pair<String, Any>>(
                        "utf8fn" to URLEncoder.encode(name, "UTF-8"),
                        "type_id" to typeId
                    ).apply {
                        if (newComplexName != null) add("newcomplex_name" to newComplexName)
                        if (bookingDate != null) add("booking_date" to bookingDate)
                    }.toTypedArray()
                )
            }

    /**
     * Returns the server's response object unmapped.
     */
    fun getDocuments(ticketId: Long): Single<TicketDocumentResponse> =
        http
            .get<Single<TicketDocumentResponse>>(
                "v1/documents/$ticketId/ticket"
            )

    /**
     * The new type id is sent as a string in the JSON body, for example 12 becomes "12".
     */
    fun updateDocumentType(documentId: Long, newType: Long): Single<Any> =
        http
            .put<Single<Any>>(
                "v1/documents/$documentId"
            ) { jsonBody(UpdateTypeRequest(newType.toString())) }

    /**
     * Replaces the document identified by docOldId. The new document's type and name are sent as
     * form fields, and docBank and docAnket are included only when non-null.
     */
    fun updateDocument(ticketId: Long, uploadFile: UploadFile, docType: Long, docOldId: Long, docName: String, docBank: Long?, docAnket: Long?): Completable =
        http
            .post<Completable>(
                "v1/inf-list/upload-doc/$ticketId"
            ) {
                with(fileHelper) {
                    multipartArgsBody(
                        uploadFile,
                        "upload_file",
                        "multipart/form-data".toMediaType(),
                        *mutableListOf<Pair<String, Any>>(
                            "doc_type" to docType,
                            "doc_old_id" to docOldId,
                            "doc_name" to docName
                        ).apply {
                            if (docBank != null) add("doc_bank" to docBank)
                            if (docAnket != null) add("doc_anket" to docAnket)
                        }.toTypedArray()
                    )
                }
            }

    /**
     * The ids to delete travel in the JSON body of the DELETE request, not in the URL.
     */
    fun removeDocuments(ticketId: Long, ids: List<Long>): Completable =
        http
            .delete<Completable>(
                "v1/inf-list/delete-docs/$ticketId"
            ) { jsonBody(RemoveDocumentsRequest(ids)) }
}
