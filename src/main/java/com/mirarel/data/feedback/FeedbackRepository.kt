/*
 * Keeps an unsent feedback text in key-value storage under a single key and sends feedback through
 * two HTTP clients. The Space-qualified client sends the feedback task, and the plain one uploads
 * attachments. uploadDocument returns the server path of an uploaded file. sendError sends the
 * title, description, device details and the attached files, each converted to a
 * FeedbackFilesRequest. Apart from the stored draft, the class keeps no state between calls.
 */
package com.mirarel.data.feedback

import android.os.Build

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.string.empty
import com.veltario.coreandroid.file.FileHelper
import com.dratatix.KeyValueStorage
import com.mirarel.business.feedback.FeedbackFiles

import io.reactivex.Completable
import io.reactivex.Single

import network.Http
import network.UploadFile
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

import okhttp3.MediaType.Companion.toMediaType

class FeedbackRepository(
    private val fileHelper: FileHelper,
    private val http: Http,
    @SpaceHttp private val spacehttp: Http,
    private val mobileSpaceService: SpaceService.MobileInternalBusiness,
    private val keyValueStorage: KeyValueStorage
) {

    fun save(draft: String) {
        keyValueStorage.putString(KEY_FEEDBACK_DRAFT, draft)
    }

    fun getDraft(): String? {
        return keyValueStorage.getString(KEY_FEEDBACK_DRAFT)
    }

    /**
     * Writes an empty string under the draft key instead of removing it.
     */
    fun clear() {
        keyValueStorage.putString(KEY_FEEDBACK_DRAFT, String.empty())
    }

    /**
     * Posts to the Space client's base path, with the task method's operation id also sent as the
     * "method" query parameter. The app version and OS code are fixed literals. The OS release and
     * the "MANUFACTURER DEVICE (MODEL)" text come from Build at call time.
     */
    fun sendError(title: String?, description: String?, links: List<FeedbackFiles>): Completable =
        spacehttp.post("", null, FeedbackSendErrorTypeToken().type) {
            with(QueriesBuilders(this)) {
                "method" to mobileSpaceService.feedbackMethod.createUserFeedbackTask.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service = mobileSpaceService,
                    method = mobileSpaceService.feedbackMethod.createUserFeedbackTask,
                    body = FeedbackRequestError(
                        title = title,
                        description = description,
                        appVersion = "2.58.0.20241004",
                        nameOs = 29,
                        osVersion = Build.VERSION.RELEASE,
                        phoneModel = "${Build.MANUFACTURER} ${Build.DEVICE} (${Build.MODEL})",
                        files = links.map { it.toRequest() }
                    )
                )
            )
        } as Completable

    /**
     * The cast is needed because post returns a type that the compiler cannot check; the type
     * token tells Http which result to produce. The file goes under the multipart field name
     * "file", and a null path in the reply becomes an empty string.
     */
    @Suppress("UNCHECKED_CAST")
    fun uploadDocument(file: UploadFile): Single<String> =
        (http.post("v1/upload/feedbackRies", null, FeedbackUploadDocumentTypeToken().type) {
            fileHelper.multipartBody(
                requestFactory = this,
                file = file,
                name = "file",
                type = "multipart/form-data".toMediaType()
            )
        } as Single<FeedbackUploadResponse>).map { it.path.orEmpty() }

    companion object {
        private const val KEY_FEEDBACK_DRAFT = "key:feedback_draft"
    }
}
