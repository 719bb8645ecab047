package com.quararo.chat.omnichat

import com.core.models.data.chat.omni.errorfile.OmniErrorFile
import com.core.models.data.chat.omni.errorfile.OmniErrorFileEntity
import com.core.models.data.chat.omni.errorfile.OmniErrorFileEntity_
import com.core.models.data.chat.omni.errormessage.OmniErrorMessage
import com.core.models.data.chat.omni.errormessage.OmniErrorMessageEntity
import com.core.models.data.chat.omni.errormessage.OmniErrorMessageEntity_
import com.core.models.data.ticket.documents.UploadDocumentResponse
import com.core.models.di.OmniErrorFileBox
import com.core.models.di.OmniErrorMessagesBox
import com.core.models.objectbox.RxQuery
import com.veltario.coreandroid.file.FileHelper
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.UploadFile
import network.dsl.PostRequestFactory
import okhttp3.MediaType.Companion.toMediaType

class OmniChatRepository @Inject constructor(
    @OmniErrorMessagesBox
    private val errorMessagesBox: Box<OmniErrorMessageEntity>,
    @OmniErrorFileBox
    private val errorFileBox: Box<OmniErrorFileEntity>,
    private val fileHelper: FileHelper,
    private val http: Http,
) {

    /**
     * Emits the matching files once, and a channel with no stored files gives an empty list.
     */
    fun getErrorFiles(channelId: Long) = RxQuery.single(
        errorFileBox.query()
            .equal(OmniErrorFileEntity_.channelId, channelId)
    )
        .map { it.map { item -> item.toDomain() } }

    fun getErrorMessages(channelId: Long) = RxQuery.single(
        errorMessagesBox.query()
            .equal(OmniErrorMessageEntity_.channelId, channelId)
    )
        .map { it.map { item -> item.toDomain() } }

    /**
     * toDb runs as soon as this is called, but the put into the box waits until the returned
     * Completable is subscribed.
     */
    fun putErrorMessage(errorMessage: OmniErrorMessage) = errorMessage.toDb().let { entity ->
        Completable.fromAction {
            errorMessagesBox.put(entity)
        }
    }

    fun observeErrorMessages(channelId: Long) = RxQuery.observable(
        errorMessagesBox.query()
            .equal(OmniErrorMessageEntity_.channelId, channelId)
    )
        .map { it.map { item -> item.toDomain() } }

    /**
     * removeAll empties the whole box, so the messages of every channel are dropped, not just one
     * channel's.
     */
    fun clearErrorMessages() = Completable.fromAction { errorMessagesBox.removeAll() }

    fun putErrorFile(errorFile: OmniErrorFile) = errorFile.toDb().let { entity ->
        Completable.fromAction { errorFileBox.put(entity) }
    }

    fun observeErrorFiles(
        channelId: Long,
    ) = RxQuery.observable(
        errorFileBox.query()
            .equal(OmniErrorFileEntity_.channelId, channelId)
    )
        .map { it.map { item -> item.toDomain() } }

    /**
     * Like clearErrorMessages, this clears the files of all channels.
     */
    fun clearErrorFiles() = Completable.fromAction { errorFileBox.removeAll() }

    fun uploadDocument(document: UploadFile): io.reactivex.Single<String> {
        // Deferring builds the body and sends the post again on each subscription, so a
        // resubscribe or retry uploads the document again.
        return Single.defer {
            val mediaType = "multipart/form-data".toMediaType()

            // This request builder is passed to http.post and attaches the document as the
            // multipart part named file, with a multipart/form-data type.
            val body: (PostRequestFactory) -> Unit = {
                fileHelper.multipartBody(
                    requestFactory = it,
                    file = document,
                    name = "file",
                    type = mediaType,
                )
            }

            http.post<Single<UploadDocumentResponse>>(
                path = "v1/upload/fromAndroid",
                builder = body,
            )
                .map {
                    // Only the link to the uploaded file reaches the caller.
                    it.fileLink
                }
        }
    }
}
