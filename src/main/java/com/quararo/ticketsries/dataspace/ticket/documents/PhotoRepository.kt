/*
 * Uploads a file as multipart form data to one upload endpoint and yields only the link from the
 * parsed PhotoResponse. The two overloads share the endpoint, media type, part name "file" and
 * response mapping, and differ only in how the body is built: from raw bytes with a name, or from
 * an UploadFile through FileHelper.
 */
package com.quararo.ticketsries.dataspace.ticket.documents

import com.veltario.coreandroid.file.FileHelper
import com.veltario.models.data.ticket.documents.PhotoResponse
import io.reactivex.Single
import network.Http
import network.UploadFile
import network.dsl.multipartArgsPseudoFileBody
import network.types.TypeToken
import okhttp3.MediaType.Companion.toMediaType

class PhotoRepository(
    private val http: Http,
    private val fileHelper: FileHelper
) {

    fun uploadPhoto(data: ByteArray, name: String): Single<String> {
        // The anonymous TypeToken subclass keeps the full generic type Single<PhotoResponse>,
        // which erasure would otherwise lose, so the response can be parsed.
        return http.post<Single<PhotoResponse>>("v1/upload/ecosystemDocuments", null, object : TypeToken<Single<PhotoResponse>>() {}.type) {
            multipartArgsPseudoFileBody(data, name, "multipart/form-data".toMediaType(), "file")
        }.map { it.link }
    }

    fun uploadPhoto(data: UploadFile): Single<String> {
        return http.post<Single<PhotoResponse>>("v1/upload/ecosystemDocuments", null, object : TypeToken<Single<PhotoResponse>>() {}.type) {
            // multipartArgsBody is resolved with fileHelper as receiver; this is the only place
            // the repository uses that dependency.
            with(fileHelper) {
                multipartArgsBody(data, "file", "multipart/form-data".toMediaType())
            }
        }.map { it.link }
    }
}
