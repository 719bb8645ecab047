/*
 * Wraps the photo endpoints under v1/objects on the shared Http client, covering multipart
 * uploads, filtered listing and counting, per-photo updates and bulk deletes. Each method only
 * builds a request and returns an Rx type. EstatePhotosInteractor subscribes to these results and
 * maps them.
 */
package com.quararo.objects.estate.photos

import com.core.stuffs.network.CountResponse
import com.core.stuffs.network.FilterBuilder
import com.veltario.coreandroid.file.FileHelper
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.UploadFile
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.dsl.multipartArgsPseudoFileBody
import network.dsl.stringBody
import okhttp3.MediaType.Companion.toMediaType

class EstatePhotosRepository(
    private val fileHelper: FileHelper,
    private val http: Http
) {

    fun uploadPhoto(
        data: ByteArray,
        name: String,
        objectId: Long
    ): Completable {
        // Raw bytes are sent as a multipart part named upload_file under the given file name, and
        // every upload sends order 1 and visible 1.
        return http.post<Completable>("v1/objects/upload-photos") {
            multipartArgsPseudoFileBody(data, name, name = "upload_file",
                args = arrayOf(
                    Pair("order", 1),
                    Pair("visible", 1),
                    Pair("object_id", objectId)
                )
            )
        }
    }

    fun uploadPhoto(
        photo: UploadFile,
        objectId: Long
    ): Completable {
        return http.post<Completable>("v1/objects/upload-photos") {
            with(fileHelper) {
                // Sends the same form fields as the byte upload, but FileHelper's
                // multipartArgsBody builds the part from an UploadFile.
                multipartArgsBody(photo, "upload_file",
                    "multipart/form-data".toMediaType(),
                    Pair("order", 1),
                    Pair("visible", 1),
                    Pair("object_id", objectId)
                )
            }
        }
    }

    fun getCountByObjectId(id: Long): Single<CountResponse> {
        return http.get<Single<CountResponse>>("v1/objects/photos") {
            // count=1 pairs with the CountResponse result, and the filter limits rows to this
            // object with at most 500.
            with(QueriesBuilders(this)) {
                "count" to 1
                "filter" to FilterBuilder().apply { "object_id" equals id }.build()
                "limit" to 500
            }
        }
    }

    fun getByObjectId(id: Long): Single<List<ObjectPhotoResponse>> {
        return http.get<Single<List<ObjectPhotoResponse>>>("v1/objects/photos") {
            // Uses the same object filter and 500 limit as getCountByObjectId, without the count
            // flag.
            with(QueriesBuilders(this)) {
                "filter" to FilterBuilder().apply { "object_id" equals id }.build()
                "limit" to 500
            }
        }
    }

    fun updatePhoto(
        id: Long,
        request: UpdatePhotoRequest
    ): Single<ObjectPhotoResponse> {
        return http.put<Single<ObjectPhotoResponse>>("v1/objects/photos/$id") {
            jsonBody(request)
        }
    }

    fun deleteSelected(
        id: Long,
        body: String
    ): Single<SuccessResponse> {
        return http.delete<Single<SuccessResponse>>("v1/objects/${id}/photos") {
            // The body is the bracketed id string built by the interactor, sent as JSON text.
            stringBody(body, "application/json; charset=utf-8".toMediaType())
        }
    }
}
