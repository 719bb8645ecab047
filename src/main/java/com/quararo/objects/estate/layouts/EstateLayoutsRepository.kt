/*
 * Wraps the estate layout endpoints as Rx Single or Completable calls over the injected Http
 * client. Files are uploaded as multipart drafts, either from an UploadFile through FileHelper or
 * from raw bytes, and the reply is mapped to EstateLayout. addLayout instead registers an already
 * hosted file as a ready layout. Listing and counting share one path filtered by object_id with a
 * limit of 500, updates send JSON, and bulk deletion sends a caller-built string.
 */
package com.quararo.objects.estate.layouts

import com.core.stuffs.network.CountResponse
import com.core.stuffs.network.FilterBuilder
import com.veltario.coreandroid.file.FileHelper
import com.quararo.objects.estate.photos.SuccessResponse
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.UploadFile
import network.dsl.QueriesBuilders
import network.dsl.formBody
import network.dsl.jsonBody
import network.dsl.multipartArgsPseudoFileBody
import network.dsl.stringBody
import okhttp3.MediaType.Companion.toMediaType

class EstateLayoutsRepository(
    private val fileHelper: FileHelper,
    private val http: Http
) {
    fun getLayoutsCategoriesCount(objectId: Long) = http.get<Single<LayoutsCountResponse>>("v1/objects/$objectId/count-ready-layouts")

    fun uploadLayout(photo: UploadFile, objectId: Long): Single<EstateLayout> {
        return http.post<Single<ObjectLayoutResponse>>("v1/objects/upload-layouts") {
            // multipartArgsBody is a member extension of FileHelper
            with(fileHelper) {
                multipartArgsBody(
                    photo, "upload_file", "multipart/form-data".toMediaType(),
                    "order" to 1, "layout_load_type" to "draft", "object_id" to objectId
                )
            }
        }.map(ObjectLayoutResponse::toDomain)
    }

    /**
     * Same request as the UploadFile overload, but the file part is built from the byte array,
     * with name as its file name.
     */
    fun uploadLayout(data: ByteArray, name: String, objectId: Long): Single<EstateLayout> {
        return http.post<Single<ObjectLayoutResponse>>("v1/objects/upload-layouts") {
            multipartArgsPseudoFileBody(
                data, name, name = "upload_file",
                args = arrayOf("order" to 1, "layout_load_type" to "draft", "object_id" to objectId)
            )
        }.map(ObjectLayoutResponse::toDomain)
    }

    /**
     * Posts form fields rather than a file and marks the layout ready; uri is sent as both
     * file_name and uri.
     */
    fun addLayout(uri: String, objectId: Long, order: Int): Completable {
        return http.post<Completable>("v1/objects/layouts") {
            formBody {
                "object_id" to objectId
                "order" to order
                "layout_load_type" to "ready"
                "host" to "https://cdn.example/"
                "file_name" to uri
                "uri" to uri
            }
        }
    }

    fun getCountByObjectId(id: Long): Single<CountResponse> {
        return http.get<Single<CountResponse>>("v1/objects/layouts") {
            // Setting count to 1 asks for a count for layouts whose object_id equals id, instead
            // of the rows that getByObjectId fetches.
            QueriesBuilders(this).apply {
                "count" to 1
                "filter" to FilterBuilder().apply { "object_id" equals id }.build()
                "limit" to 500
            }
        }
    }

    fun getByObjectId(id: Long): Single<List<ObjectLayoutResponse>> {
        return http.get<Single<List<ObjectLayoutResponse>>>("v1/objects/layouts") {
            QueriesBuilders(this).apply {
                "filter" to FilterBuilder().apply { "object_id" equals id }.build()
                "limit" to 500
            }
        }
    }

    fun updatePhoto(id: Long, request: UpdateLayoutRequest): Single<ObjectLayoutResponse> {
        return http.put<Single<ObjectLayoutResponse>>("v1/objects/layouts/$id") { jsonBody(request) }
    }

    /**
     * body is sent unchanged with a JSON media type, so the caller must pass already serialized
     * JSON.
     */
    fun deleteSelected(id: Long, body: String): Single<SuccessResponse> {
        return http.delete<Single<SuccessResponse>>("v1/objects/$id/layouts") {
            stringBody(body, "application/json; charset=utf-8".toMediaType())
        }
    }

    /**
     * type becomes a path segment, so it chooses the endpoint; the nullable isNewhouseId and
     * roomsCnt go to QueriesBuilders unchanged.
     */
    fun getLayouts(id: Long, type: String, isNewhouseId: Boolean?, roomsCnt: Int?): Single<List<LayoutTypeResponse>> {
        return http.get<Single<List<LayoutTypeResponse>>>("v1/objects/$id/$type") {
            QueriesBuilders(this).apply {
                "limit" to 500
                "is_newhouse_id" to isNewhouseId
                "rooms_cnt" to roomsCnt
            }
        }
    }
}
