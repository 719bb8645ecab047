/*
 * Uploads a photo as a multipart POST and reduces the server's DocumentResponse to its link. Both
 * overloads share the endpoint from getEcosystemPathName and differ only in how the file part is
 * built: from a Uri through FileHelper, or from bytes in memory.
 */
package com.quararo.objects.space.estate.upload

import android.net.Uri
import com.veltario.coreandroid.file.FileHelper
import com.veltario.models.data.media.DocumentResponse
import io.reactivex.Single
import network.Http
import network.UploadFile
import network.dsl.multipartArgsPseudoFileBody
import okhttp3.MediaType.Companion.toMediaType

class PhotoRepository(
    private val fileHelper: FileHelper,
    private val http: Http,
) {

    fun uploadPhoto(data: Uri, name: String, isLayout: Boolean): Single<String> = http.post<Single<DocumentResponse>>(
        "v1/upload/${getEcosystemPathName(isLayout)}",
    ) {
        // with makes fileHelper the receiver that the multipartArgsBody call resolves against.
        with(fileHelper) {
            multipartArgsBody(
                UploadFile(name, data),
                "file",
                "multipart/form-data".toMediaType(),
            )
        }
    }.map { it.link }

    fun uploadPhoto(data: ByteArray, name: String, isLayout: Boolean): Single<String> = http.post<Single<DocumentResponse>>(
        "v1/upload/${getEcosystemPathName(isLayout)}",
    ) {
        // Here the form field name "file" is passed last, after the media type.
        multipartArgsPseudoFileBody(
            data,
            name,
            "multipart/form-data".toMediaType(),
            "file"
        )
    }.map { it.link }

    /**
     * For example, isLayout true gives v1/upload/ecosystemLayouts and false gives
     * v1/upload/ecosystemPhotos.
     */
    private fun getEcosystemPathName(isLayout: Boolean): String = if (isLayout) "ecosystemLayouts" else "ecosystemPhotos"
}
