/*
 * Hands photo uploads, given as a Uri or as raw bytes, straight to PhotoRepository and returns its
 * Single carrying the uploaded file's link.
 */
package com.quararo.objects.space.estate.upload

import android.net.Uri
import io.reactivex.Single

class PhotoInteractor(
    private val photoRepository: PhotoRepository,
) {

    fun uploadPhoto(
        data: Uri,
        name: String,
        isLayout: Boolean,
    ): Single<String> = photoRepository.uploadPhoto(data, name, isLayout)

    fun uploadPhoto(
        data: ByteArray,
        name: String,
        isLayout: Boolean,
    ): Single<String> = photoRepository.uploadPhoto(data, name, isLayout)
}
